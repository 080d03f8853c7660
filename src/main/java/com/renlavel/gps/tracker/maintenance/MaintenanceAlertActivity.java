/*
 * Shows the maintenance alert screen. onCreate calls the base first, then sets up the toolbar,
 * hands the coordinator layout to the base and listens on the floating action button. A tap on
 * that button builds a MaintenanceAlertDialog from the user id and a JSON payload holding only the
 * vehicle ouid, stores it through setMaintenanceDialog, makes this activity its listener and shows
 * it. The toolbar's back icon finishes the activity.
 */
package com.renlavel.gps.tracker.maintenance;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.MaintenanceAlertData;

import app.dialog.MaintenanceAlertDialog;

public final class MaintenanceAlertActivity extends HiltMaintenanceActivity implements View.OnClickListener {

    private final void setupToolbar() {
        setSupportActionBar(getBinding().layoutToolbar.toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.bottomSheet_servieAlerts));
        }
        // The action bar is fetched again and null-checked, so the up arrow is enabled only when
        // an action bar exists.
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().layoutToolbar.toolbar.setNavigationIcon(R.drawable.back_action);
        // The navigation click ignores the view and only finishes this activity.
        getBinding().layoutToolbar.toolbar.setNavigationOnClickListener(view -> onNavigationClick(this, view));
    }

    private static final void onNavigationClick(MaintenanceAlertActivity maintenanceAlertActivity, View view) {
        maintenanceAlertActivity.finish();
    }

    private final void showMaintenanceFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Gson gson = new Gson();
        // Only the vehicle ouid is set, so every other field is serialized with its default value.
        MaintenanceAlertData maintenanceAlertData = new MaintenanceAlertData();
        maintenanceAlertData.setVehicleOuid(getVehicleOuid());
        setMaintenanceDialog(MaintenanceAlertDialog.Companion.newInstance(getUserId(), false, gson.toJson(maintenanceAlertData, MaintenanceAlertData.class)));
        MaintenanceAlertDialog maintenanceDialog = getMaintenanceDialog();
        // Each use of the stored dialog is null-checked, so a null from newInstance skips both the
        // listener and the show call.
        if (maintenanceDialog != null) {
            maintenanceDialog.setListener(this);
        }
        DialogFragment maintenanceDialog2 = getMaintenanceDialog();
        if (maintenanceDialog2 != null) {
            // Shown under the tag "fragment_maintenance" in the support fragment manager.
            maintenanceDialog2.show(fragmentManager, "fragment_maintenance");
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks from any view other than the maintenance FAB are ignored.
        if (view.getId() == R.id.maintenance_fab) {
            showMaintenanceFragment();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        CoordinatorLayout coordinatorLayout = getBinding().coordinatorLayout;
        // Called after setupToolbar and before the FAB listener is set, all through the same
        // binding.
        setupCoordinatorLayout(coordinatorLayout);
        getBinding().maintenanceFab.setOnClickListener(this);
    }
}
