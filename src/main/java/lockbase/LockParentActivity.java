package lockbase;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import app.base.BaseActivity2;
import app.network.ApiException;

import com.renlavel.gps.tracker.lock.LockViewModel;
import com.renlavel.gps.tracker.model.LockData;
import com.renlavel.gps.tracker.util.AppConstants;

/**
 * State and actions of the lock screen: the vehicle from the intent, its lock flags, the chosen
 * button, and the confirmed lock or unlock request sent through LockViewModel.
 */
public abstract class LockParentActivity extends BaseActivity2 {
    private LockViewModel viewModel;
    private String vehicleId;
    private String vehicleNumber;
    private boolean locked;
    private boolean cutOff;
    private boolean eLock;
    private boolean lockAction;
    private int selectedAction;

    public abstract void showLockButtons();

    public abstract void showSingleButton();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        vehicleId = getIntent().getStringExtra(AppConstants.vehicleIdKey);
        vehicleNumber = getIntent().getStringExtra(AppConstants.vehicleNoKey);
        locked = getIntent().getBooleanExtra(AppConstants.isLockKey, false);
        // apiLockKey carries isLockFromApi (the vehicle locks through the API), not a state
        cutOff = locked;
        eLock = getIntent().getBooleanExtra(AppConstants.isElockKey, false);
    }

    public LockViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(LockViewModel.class);
        }
        return viewModel;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public String getVehicleNumber() {
        return vehicleNumber;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isCutOff() {
        return cutOff;
    }

    public void setCutOff(boolean cutOff) {
        this.cutOff = cutOff;
    }

    /** True when the next action offered is a lock (the vehicle is unlocked). */
    public boolean getLockAction() {
        return lockAction;
    }

    public void setLockAction(boolean lockAction) {
        this.lockAction = lockAction;
    }

    public int getSelectedAction() {
        return selectedAction;
    }

    public void setSelectedAction(int selectedAction) {
        this.selectedAction = selectedAction;
    }

    /** An e-lock closes by hand, so only unlock and history are offered for it. */
    protected void setupButtons() {
        if (eLock) {
            showSingleButton();
        } else {
            showLockButtons();
        }
    }

    /** Asks before sending the chosen lock or unlock command for this vehicle. */
    protected void confirmAction() {
        final boolean lock = selectedAction == com.rytmap.gps.R.id.btn_lock;
        new AlertDialog.Builder(this)
                .setTitle(vehicleNumber)
                .setMessage(getString(lock ? com.rytmap.gps.R.string.confirm_vehicle_lock : com.rytmap.gps.R.string.confirm_vehicle_unlock))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    LockData lockData = new LockData();
                    lockData.setOuid(vehicleId);
                    lockData.setMedium("APP");
                    lockData.setRequestType(lock ? "LOCK" : "UNLOCK");
                    getViewModel().sendLockData(lockData);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    public void handleException(ApiException exception) {
        handleApiError(exception);
    }
}
