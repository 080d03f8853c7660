/*
 * Base activity for table reports. onCreate inflates the binding and sets up a toolbar whose title
 * comes from the intent extra "dmsreport", falling back to "Report" when the extra is absent.
 * Subclasses reach the views through getBinding, which throws before onCreate has stored the
 * binding. The toolbar's back arrow finishes the activity.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.rytmap.gps.R;

import app.base.BaseActivity;
import app.databinding.ReportTableActivityBinding;

public abstract class ReportTableLayout extends BaseActivity {
    public ReportTableActivityBinding binding;

    public final ReportTableActivityBinding getBinding() {
        ReportTableActivityBinding result = binding;
        if (result != null) {
            return result;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    public final void setBinding(ReportTableActivityBinding reportTableActivityBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportTableActivityBinding, "<set-?>");
        this.binding = reportTableActivityBinding;
    }

    private final void setupToolbar(String title) {
        // The toolbar must be registered as the action bar before getSupportActionBar can return
        // it; both later calls still guard against null.
        setSupportActionBar(getBinding().toolbar.myToolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(title);
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbar.myToolbar.setNavigationIcon(R.drawable.back_action);
        // Tapping the navigation icon finishes the activity instead of going through up
        // navigation.
        getBinding().toolbar.myToolbar.setNavigationOnClickListener((view) -> onBackClick(this,view));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ReportTableActivityBinding it = ReportTableActivityBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "inflate(layoutInflater)");
        // Stored before setupToolbar, which reads the toolbar through getBinding.
        setBinding(it);
        String title = getIntent().getStringExtra("dmsreport");
        setupToolbar(title != null ? title : "Report");
    }

    private static final void onBackClick(ReportTableLayout reportTableActivity, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(reportTableActivity, "this$0");
        reportTableActivity.finish();
    }
}
