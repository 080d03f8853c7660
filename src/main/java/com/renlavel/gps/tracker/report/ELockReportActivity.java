package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.report.ELockFilterActivity;

import com.rytmap.gps.R;

/**
 * The filter dialog opens on creation; the filter button reopens it, passing true.
 */
public final class ELockReportActivity extends Hilt_ELockReportBaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Toolbar toolbar = getBinding().tl.myToolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getString(R.string.eLock_report));

        ELockFilterActivity.showFilterDialog$default(this, false, 1, null);
        getBinding().filterButton.setOnClickListener((view) -> onFilterClick(this,view));
    }

    private static final void onFilterClick(ELockReportActivity eLockReportActivity, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eLockReportActivity, "this$0");
        eLockReportActivity.showFilterDialog(true);
    }

}
