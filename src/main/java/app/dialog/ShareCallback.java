package app.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.VehicleData;
import com.rytmap.gps.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.listener.CancelListener;

/**
 * Live-location share ("time to live") of one vehicle: the user picks how long the shared link
 * stays valid, and Share hands the choice on. The share time is in minutes; 300 shares only the
 * current position as a map point (BaseActivity2.shareLocation treats it so). The host gets the
 * share time, the vehicle, the ouid-to-number map the multishare endpoint takes (as JSON) and the
 * vehicle numbers, through ShareListener (vehicle list) or Listener (map screens), then asks the
 * backend for the share link and dismisses this dialog once the chooser returns.
 */
public final class ShareCallback extends HiltDialogFragmentBase implements View.OnClickListener {
    /** Share times offered, in minutes; 300 is the current position only. */
    private static final int[] SHARE_TIMES = {300, 15, 30, 60, 120, 240, 480, 1440};

    public static final Factory FACTORY = new Factory();
    public static final Factory Companion = FACTORY;

    private ShareListener shareListener;
    private CancelListener cancelListener;
    private Listener listener;
    private RadioGroup timeGroup;

    public interface ShareListener {
        void onVehicleDataUpdated(int selectedIndex, List<VehicleData> pendingVehicles, String ouidsVehicleNameMap,
                                  java.util.Collection<String> selectedNumbers);
    }

    public interface Listener {
        void onFilterApplied(int filterType, List list, String ouidsVehicleNameMap, java.util.Collection keys);
    }

    public static final class Factory {
        private Factory() {
        }

        /**
         * vehicleId keys the vehicle in the multishare map, vehicleNo is the number shown and shared;
         * isMap is true when a map screen opens the dialog.
         */
        public final ShareCallback newInstance(String vehicleId, String vehicleNo, boolean isMap) {
            ShareCallback dialog = new ShareCallback();
            Bundle args = new Bundle();
            args.putString("vehicleId", vehicleId);
            args.putString("vehicleNo", vehicleNo);
            args.putBoolean("isMap", isMap);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public final ShareListener getShareListener() {
        return this.shareListener;
    }

    public final void setShareListener(ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public final CancelListener getCancelListener() {
        return this.cancelListener;
    }

    public final void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.share_time_dialog, container, false);
        ((TextView) view.findViewById(R.id.share_vehicle_no)).setText(requireArguments().getString("vehicleNo"));
        this.timeGroup = view.findViewById(R.id.share_time_group);
        String[] labels = getResources().getStringArray(R.array.share_time_labels);
        for (int i = 0; i < SHARE_TIMES.length; i++) {
            RadioButton button = new RadioButton(requireContext());
            button.setId(View.generateViewId());
            button.setTag(SHARE_TIMES[i]);
            button.setText(labels[i]);
            this.timeGroup.addView(button);
            if (i == 0) {
                this.timeGroup.check(button.getId());
            }
        }
        view.findViewById(R.id.share_ok).setOnClickListener(this);
        view.findViewById(R.id.share_cancel).setOnClickListener(this);
        return view;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.share_cancel) {
            if (this.cancelListener != null) {
                this.cancelListener.onDismiss();
            }
            dismiss();
            return;
        }
        // Share: the dialog stays up until the host has the link and the chooser returns.
        int shareTime = (Integer) this.timeGroup.findViewById(this.timeGroup.getCheckedRadioButtonId()).getTag();
        String vehicleId = requireArguments().getString("vehicleId");
        String vehicleNo = requireArguments().getString("vehicleNo");
        VehicleData vehicle = new VehicleData();
        vehicle.setVehicleId(vehicleId);
        vehicle.setVehicleNo(vehicleNo);
        List<VehicleData> vehicles = new ArrayList<>(Collections.singletonList(vehicle));
        Map<String, String> ouidsVehicleNames = new LinkedHashMap<>();
        ouidsVehicleNames.put(vehicleId, vehicleNo);
        String ouidsVehicleNameMap = new Gson().toJson(ouidsVehicleNames);
        List<String> numbers = new ArrayList<>(Collections.singletonList(vehicleNo));
        if (this.shareListener != null) {
            this.shareListener.onVehicleDataUpdated(shareTime, vehicles, ouidsVehicleNameMap, numbers);
        }
        if (this.listener != null) {
            this.listener.onFilterApplied(shareTime, vehicles, ouidsVehicleNameMap, numbers);
        }
    }
}
