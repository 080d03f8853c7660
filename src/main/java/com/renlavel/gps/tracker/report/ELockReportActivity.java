/*
 * Sets the eLock report title, opens the edit dialog once when the activity is created, and opens
 * it again whenever the report FAB menu is tapped.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;


import com.rytmap.gps.R;

public final class ELockReportActivity extends Hilt_ELockReportBaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Toolbar toolbar = getBinding().toolbarLayout.toolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getString(R.string.eLock_report));

        // The start-up call passes false and the FAB handler passes true, so the two openings
        // differ only in this flag.
        showEditDialog(false);
        getBinding().reportFabMenu.setOnClickListener((view) -> onFilterClick(this,view));
    }

    private static final void onFilterClick(ELockReportActivity eLockReportActivity, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eLockReportActivity, "this$0");
        eLockReportActivity.showEditDialog(true);
    }

}
