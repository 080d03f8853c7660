/*
 * Shows vehicles in a RecyclerView, building on VehicleAdapter's filtered list, search string,
 * click wiring and address loading. Each row binds one VehicleData: its status and type pick the
 * icon, the info line joins the operator with the last-update time, and the AC, battery, GSM
 * signal and satellite views are filled from the same record. onBindViewHolder reads the row at
 * the given position from the filtered list, so positions refer to that list, not to the full one.
 */
package technician.jobsheet;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemVehicleBinding;

import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.BatteryIconHelper;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import vehiclelist.VehicleAdapter;
import vehiclelist.VehicleIconMapper;

public final class VehicleListAdapter extends VehicleAdapter {
    private final FragmentActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates VehicleViewHolder.
        VehicleViewHolder vehicleHolder = (VehicleViewHolder) holder;
        Object item = this.getFilteredList().get(position);
        VehicleData vData = (VehicleData) item;
        vehicleHolder.bind(vData, this.getSearchString());
        // The tag is rewritten on every bind, so a recycled card always carries the vehicle at its
        // current position.
        vehicleHolder.getBinding().cardVehicle.setTag(vData);
        this.setClickListener(vehicleHolder.getBinding().cardVehicle);
        TextView addressView = vehicleHolder.getBinding().tvVehicleAddress;
        // The address view is passed along with the same VehicleData on every bind, after the rest
        // of the row is set.
        this.loadAddress(vData, addressView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        ItemVehicleBinding binding = ItemVehicleBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return (RecyclerView.ViewHolder) (new VehicleViewHolder(binding));
    }

    public VehicleListAdapter(FragmentActivity activity, boolean showFixture, TextView root) {
        super(activity, showFixture);
        // The activity and showFixture go to the base class, and the activity is also kept here.
        this.activity = activity;
    }

    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        private final ItemVehicleBinding binding;

        public final ItemVehicleBinding getBinding() {
            return this.binding;
        }

        public final void bind(VehicleData data, String searchString) {
            this.binding.setVehicleData(data);
            this.binding.setSearchString(searchString);
            this.binding.executePendingBindings();
            int iconRes = VehicleIconMapper.Companion.getStatusVehicleIcon$default(VehicleIconMapper.companion, data.getVehicleStatusEnum(), data.getVehicleTypeEnum(), null, 4, null);
            // The icon depends only on this vehicle's status and type enums.
            this.binding.ivVehicleIcon.setImageResource(iconRes);
            TextView icon = this.binding.tvVehicleInfo;
            StringBuilder builder;
            // Operator followed by the last update time, reformatted when the preference asks for it.
            if (PrefUtils.Companion.shouldFormatDate()) {
                builder = new StringBuilder();
                icon.setText(builder.append(data.getOperator()).append("  ").append(DateTimeUtils.reformatDateTime(data.getLastUpdated())).toString());
            } else {
                // With operator OPR and last update 10:05 this gives "OPR  10:05", two spaces
                // apart; the branch above differs only in reformatting the time.
                builder = new StringBuilder();
                icon.setText(builder.append(data.getOperator()).append("  ").append(data.getLastUpdated()).toString());
            }

            ImageView acView = this.binding.ivVehicleAc;
            data.getACDrawable(acView);
            BatteryIconHelper batteryHelper = BatteryIconHelper.INSTANCE;
            ImageView batteryIcon = this.binding.ivBtry;
            TextView batteryText = this.binding.tvBtry;
            batteryHelper.updateIcon(batteryIcon, batteryText, data, true);
            // GSM signal and satellite text are refreshed on every bind, so a recycled row never
            // keeps a previous vehicle's values.
            this.binding.ivGsmSignal.setImageResource(data.getGSMSignalIcon());
            this.binding.tvSatelliteText.setText(data.getSatelliteText());
        }

        public VehicleViewHolder(ItemVehicleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
