/*
 * Reads the vehicle id in onCreate and observes LockViewModel's lock history status. Loading shows
 * the animation, success hides it and fills the adapter, and error hides it and passes the
 * exception to handleApiError. The subclass must call setHistoryAdapter before a success result
 * arrives, because the observer uses historyAdapter directly. The view model is created lazily and
 * cached.
 */
package lockbase;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import app.databinding.ActivityLockHistoryBinding;

import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.lock.LockViewModel;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.LockHistoryDTO;
import com.renlavel.gps.tracker.util.AppConstants;

import java.util.ArrayList;
import java.util.List;

/**
 * State of the lock history screen: the vehicle from the intent, the binding and list adapter the
 * subclass sets, and the view model whose history result fills the adapter.
 */
public abstract class LockHistoryParentActivity extends BaseActivity2 {
    private LockViewModel viewModel;
    private String vehicleId;
    private ActivityLockHistoryBinding binding;
    private LockHistoryAdapter historyAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the intent lacks the extra.
        vehicleId = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        // Observing with this activity ties delivery to its lifecycle, so results arrive only
        // while it is started.
        getViewModel().getLockHistoryStatus().observe(this, response -> {
            if (response.getState() == State.LOADING) {
                getLoadingAnimation().show();
            } else if (response.getState() == State.SUCCESS) {
                getLoadingAnimation().hide();
                ApiResponseModel model = (ApiResponseModel) response.getApiResponseModel();
                Object data = model != null ? model.getData() : null;
                // Null or non-list data gives an empty list and clears the rows. A list result is
                // copied into a new ArrayList for the adapter.
                historyAdapter.setItems(data instanceof List ? new ArrayList<>((List<LockHistoryDTO>) data) : new ArrayList<>());
            } else if (response.getState() == State.ERROR) {
                getLoadingAnimation().hide();
                ApiErrorModel error = response.getApiErrorModel();
                // A missing error model passes null on to handleApiError.
                handleApiError(error != null ? error.getException() : null);
            }
        });
    }

    public LockViewModel getViewModel() {
        // Created on first use. ViewModelProvider(this) returns the same instance for this
        // activity across configuration changes.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LockViewModel.class);
        }
        return viewModel;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public ActivityLockHistoryBinding getBinding() {
        return binding;
    }

    public void setBinding(ActivityLockHistoryBinding binding) {
        this.binding = binding;
    }

    public LockHistoryAdapter getHistoryAdapter() {
        return historyAdapter;
    }

    public void setHistoryAdapter(LockHistoryAdapter historyAdapter) {
        this.historyAdapter = historyAdapter;
    }
}
