/*
 * Dialog fragment listing entries in a RecyclerView, with a button that opens DriverListActivity
 * to assign a driver. onCreateView inflates the binding, and getBinding works only from that point. onViewCreated then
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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DriverAssignDialogFragment extends HiltBaseFragment {
    public DriverAssignDialogBinding binding;
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    // The names the vehicle list and the live map call it by.
    public static final Companion FACTORY = Companion;

    public static DriverAssignDialogFragment newInstance(String vehicleOuid, String vehicleNo) {
        return Companion.newInstance(vehicleOuid, vehicleNo);
    }

    @Override
    public void showDrivers(List vehicles) {
        Intrinsics.checkNotNullParameter(vehicles, "vehicles");
        // Lists longer than six entries get full width and a fixed height of
        // 500 px. Seven entries are capped, while six or fewer keep the layout's own size. Nothing
        // resets the params when the list later shrinks.
        if (vehicles.size() > 6) {
           getBinding().recyclerView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 500));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        DriverAssignDialogBinding binding = DriverAssignDialogBinding.inflate(inflater);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater)");
        this.setBinding(binding);
        View root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    public final DriverAssignDialogBinding getBinding() {
        DriverAssignDialogBinding binding = this.binding;
        if (binding != null) {
            return binding;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            return null;
        }
    }

    public final void setBinding(DriverAssignDialogBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
       // getContext() returns the context wrapped by HiltBaseFragment.
       getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        this.getBinding().recyclerView.setAdapter(this.getAdapter());
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The dialog may be absent, and then the window setup is skipped. Otherwise only
                // the layout's own background stays visible.
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        }

        this.setProgressHandler(new ProgressOverlay(getActivity(), view));
        this.getBinding().assignDriverButton.setOnClickListener(v -> openDriverList(this, v));
        this.getBinding().closeButton.setOnClickListener(v -> closeDialog(this, v));
    }

    private static final void openDriverList(DriverAssignDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intent intent = new Intent(this$0.getActivity(), DriverListActivity.class);
        // The started DriverListActivity gets the assigning flag set to true, plus the vehicle id
        // and number from getVehicleOuid and getVehicleNo.
        intent.putExtra(AppConstants.getAssigningStatusKey(), true);
        intent.putExtra(AppConstants.VEHICLE_ID_KEY, this$0.getVehicleOuid());
        intent.putExtra(AppConstants.VEHICLE_NO_KEY, this$0.getVehicleNo());
        this$0.startActivity(intent);
    }

    private static final void closeDialog(DriverAssignDialogFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Does nothing when no dialog exists.
        Dialog dialog = this$0.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public static final class Companion {
        /**
         * This constructor only delegates. The static Companion field passes null for the marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final DriverAssignDialogFragment newInstance(String vehicleOuid, String vehicleNo) {
            DriverAssignDialogFragment fragment = new DriverAssignDialogFragment();
            Bundle arguments = new Bundle();
            // Stored under these literal keys, so whatever reads them back must use the same
            // strings. Null values are stored as given.
            arguments.putString("vehicleOuid", vehicleOuid);
            arguments.putString("vehicleNo", vehicleNo);
            fragment.setArguments(arguments);
            return fragment;
        }

        private Companion() {}
    }
}
