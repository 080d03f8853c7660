/*
 * Shows one report as two RecyclerViews side by side: tableA uses DriverAssignmentAdapter, tableB
 * uses SnReportAdapter, and both receive the same row list from the view model's report result.
 * onCreate must store the binding and the view model before anything reads them. It then starts
 * observing, opens the filter dialog and links the two tables' scrolling. The report observer
 * switches between a loading spinner, an empty state and the data tables, while the filter
 * observer only records whether the filter is shown. The refresh button reopens the filter dialog
 * rather than fetching data itself.
 */
package com.renlavel.gps.tracker.report;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ActivityDriverAssignmentReportBinding;
import app.report.DriverAssignmentAdapter;
import app.report.ReportActivity;
import app.report.SnReportAdapter;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import java.util.ArrayList;
import java.util.List;

public final class DriverAssignmentReport extends Hilt_DriverAssignmentReportBaseActivity {
    /**
     * Set once in onCreate and read through getBinding, which throws until then.
     */
    public ActivityDriverAssignmentReportBinding binding;
    /**
     * Has no throwing getter like snAdapter, so each use below checks it for null.
     */
    private DriverAssignmentAdapter driverAdapter;
    public SnReportAdapter snAdapter;

    /**
     * Set by tableB's listener just before it scrolls tableA; tableA's listener then skips
     * mirroring once and clears it.
     */
    private boolean tableAScrolling = false;
    /**
     * Same role for tableB: set by tableA's listener before it scrolls tableB, and cleared by
     * tableB's listener after it skips the echo.
     */
    private boolean tableBScrolling = false;

    // Keeps both tables scrolled together; the flags stop the mirrored scroll from being echoed back.
    private void setUpScrollSync() {
        getBinding().tableA.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: the user drags tableA by dy=40 while the flag is clear, so tableB is
                // marked and scrolled by 40; tableB's listener then sees its flag, does not scroll
                // tableA back, and clears the flag.
                if (!tableAScrolling) {
                    tableBScrolling = true;
                    getBinding().tableB.scrollBy(dx, dy);
                }
                // Cleared unconditionally, so a set flag suppresses exactly one mirrored event.
                tableAScrolling = false;
            }
        });

        getBinding().tableB.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (!tableBScrolling) {
                    tableAScrolling = true;
                    getBinding().tableA.scrollBy(dx, dy);
                }
                tableBScrolling = false;
            }
        });
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be stored before any getBinding call, since that getter throws while
        // the field is null.
        ActivityDriverAssignmentReportBinding inflate = ActivityDriverAssignmentReportBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());

        getBinding().tableA.setLayoutManager(new LinearLayoutManager(this));
        // getSubjectName is read here at creation, and again on each successful result for the
        // toolbar subtitle.
        driverAdapter = new DriverAssignmentAdapter(this, getSubjectName());
        setSnAdapter(new SnReportAdapter(this));
        getBinding().tableB.setLayoutManager(new LinearLayoutManager(this));
        getBinding().tableA.setAdapter(driverAdapter);
        getBinding().tableB.setAdapter(getSnAdapter());

        // Set before observeViewModel below, which reads getViewModel.
        setViewModel((ReportViewModel) new ViewModelProvider(this).get(ReportViewModel.class));
        Toolbar toolbar = getBinding().tl.myToolbar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "binding.tl.myToolbar");
        setUpActionBar(toolbar, getString(R.string.driver_assignment_report));

        observeViewModel();
        // Opens the filter dialog as soon as the screen is built; the refresh button makes the
        // same call.
        ReportActivity.showFilterDialog$default(this, false, 1, null);
        getBinding().refreshButton.setOnClickListener((view) -> onRefreshClick(this,view));
        setUpScrollSync();
    }

    private void observeViewModel() {
        getViewModel().getReportResult().observe(this, new FunctionObserver(new kotlin.jvm.functions.Function1() {

            public final void handleResponse(ViewModelsResponse apiResponse) {
                // LOADING shows the spinner, and SUCCESS and ERROR both dismiss it.
                switch (apiResponse.getState()) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS:
                        getBinding().tl.myToolbar.setSubtitle(getSubjectName());
                        getLoadingAnimation().dismiss();
                        ApiResponseModel responseModel = (ApiResponseModel) apiResponse.getApiResponseModel();
                        // Data counts as missing when the response model itself is null, so a null
                        // model, null data and an empty list all take the empty-state branch.
                        List<Object> objectData = (List) (responseModel != null ? responseModel.getData() : null);
                        if (objectData == null || objectData.isEmpty()) {
                            getBinding().headerContent.getRoot().setVisibility(View.GONE);
                            getBinding().emptyState.getRoot().setVisibility(View.VISIBLE);
                            getBinding().dataContainer.setVisibility(View.GONE);
                            // Fresh empty lists replace the previous rows, so old results are not
                            // kept behind the empty state.
                            setReportItems((List) new ArrayList<Object>());
                            if (driverAdapter != null) {
                                driverAdapter.setItems(new ArrayList<Object>());
                            }
                            getSnAdapter().setItems(new ArrayList<Object>());
                        } else {
                            getBinding().headerContent.getRoot().setVisibility(View.VISIBLE);
                            getBinding().emptyState.getRoot().setVisibility(View.GONE);
                            getBinding().dataContainer.setVisibility(View.VISIBLE);
                            setReportItems((List) objectData);
                            // Both tables are reset to the top together so their rows stay aligned
                            // for the new data.
                            getBinding().tableA.scrollToPosition(0);
                            getBinding().tableB.scrollToPosition(0);
                            if (driverAdapter != null) {
                                driverAdapter.setItems(objectData);
                            }
                            getSnAdapter().setItems(objectData);
                        }
                        // Runs after either branch, so the tables redraw for both an empty and a
                        // filled result.
                        if (driverAdapter != null) {
                            driverAdapter.notifyDataSetChanged();
                        }
                        getSnAdapter().notifyDataSetChanged();
                        break;
                    case ERROR:
                        getLoadingAnimation().dismiss();
                        // The error handler gets the exception from the error model, or null when
                        // the response has no error model.
                        handleApiError(apiResponse.getApiErrorModel() != null ? apiResponse.getApiErrorModel().getException() : null);
                        break;
                }
            }

            @Override
            public Object invoke(Object o) {
                // Function1 must return a value, so the typed handler is called and Unit is
                // returned.
                handleResponse((ViewModelsResponse) o);
                return kotlin.Unit.INSTANCE;
            }
        }));
        getFilterResult().observe(this, new FunctionObserver(new kotlin.jvm.functions.Function1() {

            public final void handleFilterChange(Boolean bool) {
                // Copies each value emitted by the filter result into the activity's filter-shown
                // state.
                DriverAssignmentReport.this.setFilterShown(bool);
            }

            @Override
            public Object invoke(Object o) {
                handleFilterChange((Boolean) o);
                return kotlin.Unit.INSTANCE;
            }
        }));
    }

    /**
     * Does not request data itself; it reopens the filter dialog exactly as onCreate does.
     */
    private static final void onRefreshClick(DriverAssignmentReport driverAssignmentReport, View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(driverAssignmentReport, "this$0");
        ReportActivity.showFilterDialog$default(driverAssignmentReport, false, 1, null);
    }

    public final void setBinding(ActivityDriverAssignmentReportBinding activityDriverAssignmentReportBinding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activityDriverAssignmentReportBinding, "<set-?>");
        this.binding = activityDriverAssignmentReportBinding;
    }

    public final void setSnAdapter(SnReportAdapter snReportAdapter) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snReportAdapter, "<set-?>");
        this.snAdapter = snReportAdapter;
    }

    /**
     * Throws an uninitialized-property exception if called before setBinding; the trailing return
     * is never reached.
     */
    public final ActivityDriverAssignmentReportBinding getBinding() {
        ActivityDriverAssignmentReportBinding result = binding;
        if (result != null) {
            return result;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        return null;
    }

    /**
     * Returns null if called before onCreate creates the adapter.
     */
    public final DriverAssignmentAdapter getDriverAdapter() {
        return driverAdapter;
    }

    /**
     * Throws like getBinding until onCreate has called setSnAdapter.
     */
    public final SnReportAdapter getSnAdapter() {
        SnReportAdapter result = snAdapter;
        if (result != null) {
            return result;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("snAdapter");
        return null;
    }

}
