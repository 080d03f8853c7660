/*
 * Dialog fragment listing entries in a RecyclerView, with a button that opens DriverListActivity
 * to assign a driver. R0 inflates the binding, and getBinding works only from that point. m1 then
 * sets the list's layout manager and adapter, makes the dialog window transparent, installs a
 * progress overlay, and wires the assign and close buttons. Companion.newInstance puts the vehicle
 * id and number into the fragment's arguments.
 */
package app.driver;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.DriverAssignDialogBinding;

import com.renlavel.gps.tracker.driver.DriverListActivity;
import com.renlavel.gps.tracker.util.AppConstants;
import com.renlavel.gps.tracker.util.ProgressOverlay;

import java.util.List;

import app.util.g_2;
import app.util.m;

public final class DriverAssignDialogFragment extends HiltBaseFragment {
    public DriverAssignDialogBinding binding;
    public static final Companion Companion = new Companion((g_2)null);

    @Override
    public void showDrivers(List vehicles) {
        m.i(vehicles, "vehicles");
        // Lists longer than six entries get full width (-1, MATCH_PARENT) and a fixed height of
        // 500 px. Seven entries are capped, while six or fewer keep the layout's own size. Nothing
        // resets the params when the list later shrinks.
        if (vehicles.size() > 6) {
           getBinding().recyclerView.setLayoutParams(new LinearLayout.LayoutParams(-1, 500));
        }
    }

    @Override
    public View R0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m.i(inflater, "inflater");
        DriverAssignDialogBinding binding = DriverAssignDialogBinding.inflate(inflater);
        m.h(binding, "inflate(inflater)");
        this.setBinding(binding);
        RelativeLayout root = this.getBinding().getRoot();
        m.h(root, "binding.root");
        return root;
    }

    public final DriverAssignDialogBinding getBinding() {
        DriverAssignDialogBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            m.w("binding");
            return null;
        }
    }

    public final void setBinding(DriverAssignDialogBinding binding) {
        m.i(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void m1(View view, Bundle savedInstanceState) {
        m.i(view, "view");
        super.m1(view, savedInstanceState);
       // J() returns the context wrapped by HiltBaseFragment.
       getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(J()));
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        Dialog dialog = this.s2();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog may be absent, and then the window setup is skipped. Otherwise only
                // the layout's own background stays visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        this.setProgressHandler(new ProgressOverlay(B(), view));
        this.getBinding().assignDriverButton.setOnClickListener(v -> openDriverList(this, v));
        this.getBinding().closeButton.setOnClickListener(v -> closeDialog(this, v));
    }

    private static final void openDriverList(DriverAssignDialogFragment this$0, View view) {
        m.i(this$0, "this$0");
        Intent intent = new Intent(this$0.B(), DriverListActivity.class);
        // The started DriverListActivity gets the assigning flag set to true, plus the vehicle id
        // and number from getVehicleOuid and getVehicleNo.
        intent.putExtra(AppConstants.Companion.getAssigningStatusKey(), true);
        intent.putExtra(AppConstants.VEHICLE_ID_KEY, this$0.getVehicleOuid());
        intent.putExtra(AppConstants.VEHICLE_NO_KEY, this$0.getVehicleNo());
        this$0.i2(intent);
    }

    private static final void closeDialog(DriverAssignDialogFragment this$0, View view) {
        m.i(this$0, "this$0");
        // Does nothing when no dialog exists.
        Dialog dialog = this$0.s2();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static final class Companion {
        /**
         * This constructor only delegates. The static Companion field passes null for the marker.
         */
        public Companion(g_2 marker) {
            this();
        }

        public final DriverAssignDialogFragment newInstance(String vehicleOuid, String vehicleNo) {
            DriverAssignDialogFragment fragment = new DriverAssignDialogFragment();
            Bundle arguments = new Bundle();
            // Stored under these literal keys, so whatever reads them back must use the same
            // strings. Null values are stored as given.
            arguments.putString("vehicleOuid", vehicleOuid);
            arguments.putString("vehicleNo", vehicleNo);
            fragment.Y1(arguments);
            return fragment;
        }

        private Companion() {}
    }
}
