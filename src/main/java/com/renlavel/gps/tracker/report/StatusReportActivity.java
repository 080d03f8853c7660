/*
 * Shows a status report as a RecyclerView over a list, with summary lines for total distance and
 * duration and an options menu for email, Excel and PDF export. onCreate stores the binding, sets
 * up the list and opens the report filter dialog once. The FAB and row clicks both go to onClick,
 * where only the report_fab_menu id reopens the dialog. The interactive flag guards the filter
 * dialog, so at most one is built while the flag is set.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.util.AnalyticsLogger;
import com.renlavel.gps.tracker.util.DistanceUnits;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.databinding.ActivityStatusReportBinding;
import app.dialog.ReportFilterDialogFragment;

public class StatusReportActivity extends Hilt_StatusReportBaseActivity implements View.OnClickListener {
    /**
     * The same list object is handed to ReportAdapter and later written to the log in onResume.
     */
    private final ArrayList reportItems = new ArrayList();
    private void setupRecyclerView() {
        // Declares that item changes do not resize the RecyclerView itself, so it can skip
        // relaying out its own bounds.
        getBinding().recyclerView.setHasFixedSize(true);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        getBinding().recyclerView.setLayoutManager(manager);
        setAdapter(new ReportAdapter(this,reportItems));
        getBinding().recyclerView.setAdapter(getAdapter());
        // Row clicks come to this activity's onClick, which ignores any id other than
        // report_fab_menu.
        getAdapter().setOnRowClickListener(this);
    }

    private final void showFilterDialog(boolean z) {
        // Calls made while isInteractive is true are ignored; the flag is set before the dialog is
        // created.
        if (!isInteractive()) {
            setInteractive(true);
            setCallback(new ReportFilterDialogFragment(getELockState(), getVehicleNo(), z));
            DialogFragment callback = getCallback();
            if (callback != null) {
                // Not cancelable, so the dialog cannot be dismissed with back or an outside tap.
                callback.setCancelable(false);
            }
            DialogFragment callback2 = getCallback();
            if (callback2 != null) {
                callback2.show(getSupportFragmentManager(), "fragment_edit_name");
            }
        }
    }

    @Override
    public void setSummaryDistance(double d) {
        TextView textView = getBinding().summaryLayout.distanceText;
        String report_tatal_distance = getResources().getString(R.string.report_tatal_distance);
        kotlin.jvm.internal.StringCompanionObject companion = kotlin.jvm.internal.StringCompanionObject.INSTANCE;
        Locale locale = Locale.US;
        String format = String.format(locale, "%.2f", Arrays.copyOf(new Object[]{Double.valueOf(d)}, 1));
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(format, "format(locale, format, *args)");
        textView.setText(report_tatal_distance + ":-" + format + " " + DistanceUnits.INSTANCE.getUnitLabel(this));
    }

    @Override
    public void setSummaryDuration(String summaryDuration) {
        // The duration string is shown exactly as passed, after the translated label and ":- ".
        getBinding().summaryLayout.durationText.setText(getResources().getString(R.string.total_duration) + ":- " + summaryDuration);
    }



    @Override
    public void onClick(View view) {
        Integer num;
        if (view != null) {
            num = view.getId();
        } else {
            num = null;
        }
        if(num != null && num.intValue() == R.id.report_fab_menu) {
            showFilterDialog(true);
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is stored before any getBinding call, and the list is set up before the
        // filter dialog opens with false.
        ActivityStatusReportBinding inflate = ActivityStatusReportBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        Toolbar toolbar = getBinding().tl.myToolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getString(R.string.status_report));
        getBinding().fabMenu.setOnClickListener(this);
        setupRecyclerView();
        showFilterDialog(false);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.report_activity, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Every branch returns true, so the event is reported as handled even for menu items not
     * listed here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem itemMenu) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(itemMenu, "item");
        super.onOptionsItemSelected(itemMenu);
        switch (itemMenu.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_email:
                // The email export is logged to analytics after the export click handler runs.
                onExportClick();
                AnalyticsLogger.INSTANCE.logEmail();
                return true;
            case R.id.download_excel:
                // The extension is set before exportReport so the export uses the chosen format.
                setReportExtension(ReportExtension.excel);
                exportReport();
                return true;
            case R.id.download_pdf:
                setReportExtension(ReportExtension.pdf);
                exportReport();
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("12345",": "+ reportItems);
    }
}
