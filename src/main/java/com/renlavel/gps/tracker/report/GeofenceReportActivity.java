/*
 * Sets the geofence report title and then either asks for a date range or loads the report at
 * once; the filter button reopens the edit dialog with true.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.report.GeofenceFilterActivity;

import com.rytmap.gps.R;

public final class GeofenceReportActivity extends Hilt_GeofenceReportBaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Toolbar toolbar = getBinding().tl.myToolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getResources().getString(R.string.geofence_report));
        // With empty or null date text the dialog opens so a range can be chosen; otherwise the
        // existing text goes straight to requestReport without the dialog.
        if (TextUtils.isEmpty(getDateText())) {
            GeofenceFilterActivity.showEditDialog$default(this, false, 1, null);
        } else {
            requestReport(getDateText());
        }
        getBinding().filterButton.setOnClickListener((view) -> onFilterClick(this,view));
    }

    private static final void onFilterClick(GeofenceReportActivity geofenceReportActivity, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(geofenceReportActivity, "this$0");
        geofenceReportActivity.showEditDialog(true);
    }
}
