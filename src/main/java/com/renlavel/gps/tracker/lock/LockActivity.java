/*
 * Screen that locks or unlocks one vehicle and opens its lock history. onCreate builds the binding
 * and sets up the toolbar, buttons and listeners, shows the current state, loads the two sounds,
 * and only then observes the view model's lock response. A lock or unlock tap records the chosen
 * action and calls confirmAction(). Each response then drives the loading overlay, sets the locked
 * and cut-off flags, plays a sound and refreshes the status text. The binding must be set in
 * onCreate before any helper reads it.
 */
package com.renlavel.gps.tracker.lock;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LiveData;

import com.renlavel.gps.tracker.enums.State;
import com.renlavel.gps.tracker.model.ApiErrorModel;
import com.renlavel.gps.tracker.model.ApiResponseModel;
import com.renlavel.gps.tracker.model.ViewModelsResponse;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import app.databinding.LockActivityBinding;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LockActivity extends LockBaseActivity implements View.OnClickListener {
    public LockActivityBinding binding;
    /**
     * Created in onCreate; MediaPlayer.create returns null when it can't build a player, so each
     * use below is null-checked.
     */
    private MediaPlayer vehicleLockSound;
    private MediaPlayer vehicleUnlockSound;

    /**
     * Static accessors through which the response handler calls updateLockText and reads the two
     * players.
     */
    public static final void access$updateLockText(LockActivity activity) {
        activity.updateLockText();
    }

    public static final MediaPlayer access$getVehicleLockSound$p(LockActivity activity) {
        return activity.vehicleLockSound;
    }

    public static final MediaPlayer access$getVehicleUnlockSound$p(LockActivity activity) {
        return activity.vehicleUnlockSound;
    }

    /**
     * Returns the binding set in onCreate; when it is still unset, it passes the field name to
     * Intrinsics.throwUninitializedPropertyAccessException and returns null.
     */
    public final LockActivityBinding getBinding() {
        LockActivityBinding current = this.binding;
        if (current != null) {
            return current;
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(LockActivityBinding binding) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void showLockButtons() {
        LockActivityBinding binding = this.getBinding();
        binding.btnLock.setVisibility(View.VISIBLE);
        binding.btnUnlock.setVisibility(View.VISIBLE);
        binding.btnHistory.setVisibility(View.VISIBLE);
    }

    /**
     * Hides the lock button and sets the container's weight sum to 2.0 for the
     * two buttons still shown.
     */
    @Override
    public void showSingleButton() {
        LockActivityBinding bind = getBinding();
        bind.lockContainer.setWeightSum(2.0F);
        bind.btnLock.setVisibility(View.GONE);
        bind.btnUnlock.setVisibility(View.VISIBLE);
        bind.btnHistory.setVisibility(View.VISIBLE);
    }

    /**
     * The tapped id is stored with setSelectedAction before confirmAction() runs; the history
     * button skips confirmation.
     */
    @Override
    public void onClick(View v) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(v, "v");
        switch (v.getId()) {
            case com.rytmap.gps.R.id.btn_unlock:
                setSelectedAction(com.rytmap.gps.R.id.btn_unlock);
                confirmAction();
                break;
            case com.rytmap.gps.R.id.btn_lock:
                setSelectedAction(com.rytmap.gps.R.id.btn_lock);
                confirmAction();
                break;
            case com.rytmap.gps.R.id.btn_history:
                openHistory();
        }
    }

    /**
     * Order matters: the binding must exist before the toolbar and buttons, and the overlay and
     * sounds must exist before observing, because a response uses them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LockActivityBinding inflate = LockActivityBinding.inflate(getLayoutInflater());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        setupToolbar();
        setupButtons();
        setupClickListeners();
        setLoadingAnimation(new ProgressOverlay(this));
        updateLockText();
        vehicleLockSound = MediaPlayer.create(this, com.rytmap.gps.R.raw.vehicle_lock_sound);
        vehicleUnlockSound = MediaPlayer.create(this, com.rytmap.gps.R.raw.vehicle_unlock_sound);
        observeViewModel();
    }

    @Override
    protected void onDestroy() {
        if (vehicleLockSound != null) {
            vehicleLockSound.release();
            vehicleLockSound = null;
        }
        if (vehicleUnlockSound != null) {
            vehicleUnlockSound.release();
            vehicleUnlockSound = null;
        }
        super.onDestroy();
    }

    private void setupClickListeners() {
        LockActivityBinding binding = getBinding();
        binding.btnHistory.setOnClickListener(this);
        binding.btnLock.setOnClickListener(this);
        binding.btnUnlock.setOnClickListener(this);
    }

    /**
     * Observes for this activity's lifecycle; LockObserver hands each value to the handler's
     * invoke(), which casts it and calls onResponse.
     */
    private void observeViewModel() {
        LiveData data = getViewModel().getLockResponse();
        final class ResponseHandler extends Lambda implements Function1 {
            public final void onResponse(ViewModelsResponse response) {
                State state = response.getState();
                switch (state) {
                    case LOADING:
                        LockActivity.this.getLoadingAnimation().show();
                        break;
                    case SUCCESS: {
                        LockActivity.this.getLoadingAnimation().hide();
                        ApiResponseModel model = (ApiResponseModel) response.getApiResponseModel();
                        // Tests run in order with the lock phrases first, so a message holding
                        // both a lock and an unlock phrase counts as locked. The unlock test also
                        // matches the vehicle number, so a reply naming the vehicle with no lock
                        // phrase counts as unlocked.
                        String message = model != null ? model.getMessage() : null;
                        // The reply text tells whether the vehicle ended up locked or unlocked
                        if (message != null && (StringsKt.contains(message, "Cut off", false)
                                || StringsKt.contains(message, "Locked Digital 2", false))) {
                            Toast.makeText(LockActivity.this, message, Toast.LENGTH_LONG).show();
                            // Both flags change together because updateLockText shows locked when
                            // either one is set.
                            LockActivity.this.setLocked(true);
                            LockActivity.this.setCutOff(true);
                            MediaPlayer player = access$getVehicleLockSound$p(LockActivity.this);
                            if (player != null) {
                                player.start();
                            }
                        } else if (message != null && (StringsKt.contains(message, "Restore", false)
                                || StringsKt.contains(message, String.valueOf(LockActivity.this.getVehicleNumber()), false)
                                || StringsKt.contains(message, "Unlocked Digital 2", false))) {
                            Toast.makeText(LockActivity.this, message, Toast.LENGTH_LONG).show();
                            LockActivity.this.setLocked(false);
                            LockActivity.this.setCutOff(false);
                            MediaPlayer player = access$getVehicleUnlockSound$p(LockActivity.this);
                            if (player != null) {
                                player.start();
                            }
                        } else {
                            Toast.makeText(LockActivity.this, message, Toast.LENGTH_LONG).show();
                        }
                        // Runs after every success, matched or not, so the text and lock action
                        // follow the flags.
                        access$updateLockText(LockActivity.this);
                        break;
                    }
                    // Passes the error's exception to handleException, or null when no error model
                    // came back.
                    case ERROR: {
                        LockActivity.this.getLoadingAnimation().hide();
                        ApiErrorModel apiErrorModel = response.getApiErrorModel();
                        LockActivity.this.handleException(apiErrorModel != null ? apiErrorModel.getException() : null);
                        break;
                    }
                    default:
                        break;
                }
            }

            /**
             * LockObserver calls this for each LiveData value; the cast means any value that isn't
             * a ViewModelsResponse throws ClassCastException.
             */
            @Override
            public Object invoke(Object o) {
                onResponse((ViewModelsResponse) o);
                return Unit.INSTANCE;
            }

            ResponseHandler() {
                super(1);
            }
        }
        ResponseHandler handler = new ResponseHandler();
        LockObserver observer = new LockObserver(handler);

        data.observe(LockActivity.this, observer);
    }

    /**
     * Sends the vehicle id and number; the history screen fetches its records by that id.
     */
    private void openHistory() {
        LockActivity $this$apply = LockActivity.this;
        Intent intent = new Intent($this$apply, LockHistoryActivity.class);
        intent.putExtra(AppConstants.vehicleIdKey, getVehicleId());
        intent.putExtra(AppConstants.vehicleNoKey, getVehicleNumber());
        startActivity(intent);
    }

    /**
     * Shows unlocked only when both flags are false, then passes true to setLockAction; otherwise
     * it shows locked and passes false. Example: locked false, cut-off true gives the locked text
     * and false.
     */
    private void updateLockText() {
        boolean key = true;
        if (!isLocked() && !isCutOff()) {
            getBinding().tvStatus.setText(" " + getResources().getString(com.rytmap.gps.R.string.vehicle_unlock));
        } else {
            getBinding().tvStatus.setText(" " + getResources().getString(com.rytmap.gps.R.string.vehicle_lock));
            key = false;
        }
        setLockAction(key);
    }

    /**
     * Titles the toolbar with the vehicle number; each call guards against getSupportActionBar()
     * returning null, and the navigation icon finishes the activity.
     */
    private void setupToolbar() {
        setSupportActionBar(this.getBinding().includedToolbar.toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getVehicleNumber());
        }
        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        getBinding().includedToolbar.toolbar.setNavigationIcon(com.rytmap.gps.R.drawable.back_action);
        getBinding().includedToolbar.toolbar.setNavigationOnClickListener(view -> setupToolbar$lambda$1(this, view));
    }

    private static final void setupToolbar$lambda$1(LockActivity this$0, View it) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.finish();
    }
}
