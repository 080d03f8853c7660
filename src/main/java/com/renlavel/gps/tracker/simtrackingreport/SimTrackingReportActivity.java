/*
 * Shows a sim tracking report as a searchable list. onCreate inflates the layout, sets up the
 * toolbar and a RecyclerView with a SimTrackingReportAdapter, gets the view model, shows the
 * loading animation, asks for the report and then observes the report state. Each state change
 * drives the loading animation and then either pushes the returned tracking list into the adapter
 * or shows the error. The options menu adds a SearchView whose text changes run through the
 * adapter's filter, so search narrows the list that the last successful response supplied.
 */
package com.renlavel.gps.tracker.simtrackingreport;

import android.app.SearchManager;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Filter;
import android.widget.SearchView;

import androidx.appcompat.app.ActionBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.SimTrackingData;
import com.renlavel.gps.tracker.model.ViewModelsResponse;

import app.databinding.SimTrackingReportBinding;

import java.util.ArrayList;

import simtracking.SimTrackingReportAdapter;

public final class SimTrackingReportActivity extends HiltInjectedActivity {
    public SimTrackingReportBinding binding;
    public SimTackingReportViewModel simTackingReportViewModel;
    private SimTrackingReportAdapter adapter;

    /**
     * The observer uses the activity as its lifecycle owner, so updates arrive only while the
     * activity is at least started, and the observer is removed on destroy. LOADING shows the
     * animation. SUCCESS and ERROR both hide it before acting, so the spinner shown in onCreate is
     * cleared however the fetch ends.
     */
    private final void observeViewModel() {
        LiveData reportState = getSimTackingReportViewModel().getReportState();
        reportState.observe(this, new Observer<ViewModelsResponse>() {
            @Override
            public void onChanged(ViewModelsResponse response) {
                State state = response.getState();
                switch (state) {
                    case LOADING:
                        getLoadingAnimation().show();
                        break;
                    case SUCCESS: {
                        getLoadingAnimation().hide();
                        // When the response model or its data is missing, the adapter still gets
                        // the update, as a null list, instead of the update being skipped.
                        ApiResponseModel apiResponseModel = (ApiResponseModel) response.getApiResponseModel();
                        SimTrackingData data;
                        if (apiResponseModel != null) {
                            data = (SimTrackingData) apiResponseModel.getData();
                        } else {
                            data = null;
                        }
                        if (adapter != null) {
                            adapter.updateList((ArrayList) (data != null ? data.getTrackingData() : null));
                        }
                        break;
                    }
                    case ERROR: {
                        getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        // A null error model passes null to showError, so the error path runs even
                        // when there are no exception details.
                        handleApiError(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    }
                    default:
                        break;
                }
            }
        });
    }

    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbar);
        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("Sim Tracking Report");
        }

        actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The custom icon replaces the default up arrow, and its click listener finishes the
        // activity directly instead of going through onOptionsItemSelected.
        this.getBinding().toolbar.setNavigationIcon(R.drawable.back_action);
        this.getBinding().toolbar.setNavigationOnClickListener(view -> finish());
    }

    public final SimTrackingReportBinding getBinding() {
        return this.binding;
    }

    public final SimTackingReportViewModel getSimTackingReportViewModel() {
        return this.simTackingReportViewModel;
    }

    public final void setBinding(SimTrackingReportBinding binding) {
        this.binding = binding;
    }

    public final void setSimTackingReportViewModel(SimTackingReportViewModel viewModel) {
        this.simTackingReportViewModel = viewModel;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SimTrackingReportBinding inflated = SimTrackingReportBinding.inflate(this.getLayoutInflater());
        this.setBinding(inflated);
        this.setContentView(this.getBinding().getRoot());
        this.setupToolbar();
        this.adapter = new SimTrackingReportAdapter(this);
        this.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(this));
        this.getBinding().recyclerView.setAdapter(this.adapter);
        // ViewModelProvider scoped to this activity returns the same view model across
        // configuration changes, so after a rotation fetchReport is called again on the retained
        // instance.
        this.setSimTackingReportViewModel(new ViewModelProvider(this).get(SimTackingReportViewModel.class));
        this.getLoadingAnimation().show();
        this.getSimTackingReportViewModel().fetchReport();
        // Observing after fetchReport loses nothing, because LiveData delivers its latest value to
        // a new observer, including any state set during the fetch call.
        this.observeViewModel();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.sim_tracking_report, menu);
        // getActionView returns null when the item has no action view, which is why both uses
        // below check for null.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // "search" names the platform search service. If the lookup returns null, the searchable
        // info is set to null.
        SearchManager searchManager = (SearchManager) this.getSystemService("search");
        if (searchView != null) {
            searchView.setSearchableInfo(searchManager != null ? searchManager.getSearchableInfo(this.getComponentName()) : null);
        }

        if (searchView != null) {
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    // Returning false leaves submit to the SearchView's default handling, since
                    // filtering already runs on every text change.
                    return false;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every text change, including clearing the box, runs the adapter's filter
                    // again with the full current text. Filter does the work asynchronously and
                    // publishes the result back to the adapter.
                    if (adapter != null) {
                        Filter filter = adapter.getFilter();
                        if (filter != null) {
                            filter.filter(newText);
                        }
                    }

                    return true;
                }
            });
        }

        // Returning true makes the inflated menu show.
        return true;
    }
}
