/*
 * Abstract base for report screens. onCreate sets the report layout, gets an activity-scoped
 * ReportViewModel, reads the vehicle id and number from the launching Intent, and then calls the
 * subclass hooks initData and initViews in that order. The floating action button calls
 * onSearch(true) and leaves the search itself to the subclass. Subclasses share the search text,
 * report id, export extension and a live-data holder through the getters and setters here. The
 * binding and viewModel fields are assigned only in onCreate, so anything that runs earlier finds
 * them unset.
 */
package app.report;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ReportExtension;
import com.renlavel.gps.tracker.report.ReportViewModel;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.ReportExporter;

import app.base.BaseActivity2;

import app.databinding.PlaybackDocsBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseActivity extends BaseActivity2 {
    public PlaybackDocsBinding  binding;
    private ReportExporter      helper;
    /**
     * Starts as an empty string rather than null.
     */
    private String              searchText = "";
    private final androidx.lifecycle.MutableLiveData<Boolean> liveData  = new androidx.lifecycle.MutableLiveData<>();
    private ReportExtension extension;
    private String reportId;
    private String vehicleId;
    private String reportVehicle;
    private boolean flag;
    public ReportViewModel      viewModel;

    /*
     * Each screen step has two names: the coin expiry screen overrides onSearch, initData and
     * initViews; the coin attachment and distribution screens override loadData /
     * showFilterDialog, setupAdapters and getResultLiveData / observeViewModel.
     */
    public void onSearch(boolean flag) { loadData(flag); showFilterDialog(flag); }

    public void initData() { setupAdapters(); }

    public void initViews() { getResultLiveData(); observeViewModel(); }

    public void loadData(boolean flag) {
    }

    public void showFilterDialog(boolean flag) {
    }

    public void setupAdapters() {
    }

    public void getResultLiveData() {
    }

    public void observeViewModel() {
    }

    /** The same fields under the names the coin screens read. */
    public final ReportExtension getReportExtension() {
        return extension;
    }

    public final void setReportExtension(ReportExtension extension) {
        this.extension = extension;
    }

    public final ReportExporter getReportDownloader() {
        return helper;
    }

    public final String getFileName() {
        return searchText;
    }

    public final void setFileName(String fileName) {
        setSearchText(fileName);
    }

    public final String getVehicleLabel() {
        return reportVehicle;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getLoadingState() {
        return liveData;
    }

    public final void setLoading(boolean loading) {
        setFlag(loading);
    }

    public final boolean getFlag() {
        return flag;
    }

    public final com.renlavel.gps.tracker.util.ProgressOverlay getLoadingDialog() {
        return getLoadingAnimation();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewDataBinding contentBinding = DataBindingUtil.setContentView(this, R.layout.coin_report_layout);
        Intrinsics.checkNotNullExpressionValue(contentBinding, "setContentView(this, R.layout.coin_report_layout)");
        this.setBinding((PlaybackDocsBinding)contentBinding);
        // ViewModelProvider(this) returns the same ReportViewModel instance to this activity
        // across configuration changes.
        this.setViewModel(new ViewModelProvider(this).get(ReportViewModel.class));
        // The extras are read before initData so subclasses can use vehicleId and reportVehicle
        // there; either one is null if its extra is absent.
        this.vehicleId = this.getIntent().getStringExtra(AppConstants.vehicleIdKey);
        this.reportVehicle = this.getIntent().getStringExtra(AppConstants.vehicleNoKey);
        this.helper = new ReportExporter(this, this.reportVehicle);
        // initData runs before initViews, so views built in initViews can read data prepared
        // first.
        this.initData();
        this.initViews();
        // The fab is wired last, so a tap only arrives after the subclass hooks have finished
        // setting up the screen.
        this.getBinding().fab.setOnClickListener((View.OnClickListener)(view) -> { onButtonClick(this,view); });
    }

    private static final void onButtonClick(app.report.BaseActivity activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.onSearch(true);
    }

    public final PlaybackDocsBinding getBinding() {
        PlaybackDocsBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final ReportExporter getHelper() {
        return this.helper;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final androidx.lifecycle.MutableLiveData<Boolean> getLiveData() {
        return this.liveData;
    }

    public final ReportExtension getExtension() {
        return this.extension;
    }

    public final String getReportId() {
        return this.reportId;
    }

    public final String getReportVehicle() {
        return this.reportVehicle;
    }

    public final ReportViewModel getViewModel() {
        ReportViewModel currentViewModel = this.viewModel;
        if (currentViewModel != null) {
            return currentViewModel;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            return null;
        }
    }

    public final void setBinding(PlaybackDocsBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    public final void setSearchText( String text) {
        Intrinsics.checkNotNullParameter(text, "<set-?>");
        this.searchText = text;
    }

    public final void setExtension(ReportExtension extension) {
        this.extension = extension;
    }

    public final void setReportId(String reportId) {
        this.reportId = reportId;
    }

    public final void setViewModel( ReportViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.viewModel = viewModel;
    }

}
