/*
 * RecyclerView adapter for a list of drivers. setDrivers replaces the list and calls
 * notifyDataSetChanged(), and getItemCount() reports the list size, or zero before any list is
 * set. onCreateViewHolder inflates vehicle_driver_item rows into DriverViewHolder.
 * onBindViewHolder binds a row by showing the driver's first and last name and wiring its call
 * and edit buttons to the DriverActionListener.
 */
package app.driver;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.VehicleDriverItemBinding;

import app.listener.DriverActionListener;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.DriverData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DriverAdapter extends RecyclerView.Adapter {
    private Context context;
    private DriverActionListener listener;
    /**
     * A raw list of DriverData, null until setDrivers is called. It is kept by reference, not
     * copied.
     */
    private List drivers;

    public DriverAdapter(Context context) {
        this.context = context;
    }

    public final void setListener(DriverActionListener driverActionListener) {
        this.listener = driverActionListener;
    }

    public final void setDrivers(List list) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.drivers = list;
        notifyDataSetChanged();
    }

    public void bindDriver(DriverViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        List drivers = this.drivers;
        // When drivers is null, driver stays null and every later step uses its null branch.
        DriverData driver = drivers != null ? (DriverData)drivers.get(position) : null;
        VehicleDriverItemBinding binding = holder.getBinding();
        binding.driverName.setText((driver != null ? driver.getFirstName() : null) + " " + (driver != null ? driver.getLastName() : null));
        // Each lambda captures this row's driver, so a click reports the driver bound at that
        // time. Rebinding the holder replaces both listeners.
        binding.callButton.setOnClickListener(v -> dialDriverPhone(this, driver, v));
        binding.editButton.setOnClickListener(v -> editDriver(this, driver, v));
    }

    @Override
    public DriverViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.vehicle_driver_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new DriverViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List drivers = this.drivers;
        return drivers != null ? drivers.size() : 0;
    }

    /**
     * Clicks are dropped when no listener is set. Edit passes the whole DriverData, which may be
     * null.
     */
    private static final void editDriver(DriverAdapter this$0, DriverData data, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DriverActionListener listener = this$0.listener;
        if (listener != null) {
            listener.onDeleteRequested(data);
        }
    }

    /**
     * Only the phone number is passed on, or null when the row has no driver.
     */
    private static final void dialDriverPhone(DriverAdapter this$0, DriverData data, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        DriverActionListener listener = this$0.listener;
        if (listener != null) {
            listener.onPhoneClick(data != null ? data.getPhoneNo() : null);
        }
    }

    /**
     * The cast relies on every holder coming from onCreateViewHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.bindDriver((DriverViewHolder)holder, position);
    }

    public final class DriverViewHolder extends RecyclerView.ViewHolder {
        private VehicleDriverItemBinding binding;

        public DriverViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            VehicleDriverItemBinding binding = VehicleDriverItemBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(binding, "bind(itemView)");
            this.binding = binding;
        }

        public final VehicleDriverItemBinding getBinding() {
            return this.binding;
        }
    }
}
