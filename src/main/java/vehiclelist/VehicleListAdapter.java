/*
 * Binds each vehicle in the base VehicleAdapter's filtered list to a list card. onCreateViewHolder
 * inflates the card and wraps it in a VehicleViewHolder that keeps its view binding.
 * onBindViewHolder reads the vehicle at the position and sets every view: the icons, texts and
 * status markers, and the optional fuel, temperature and fuel-consumed rows. Fuel and temperature
 * rows appear only when the vehicle has a sensor connected as that type, and bindSensorRow builds
 * their text only when the row is shown. Units come from DistanceUnits using the adapter's
 * context.
 */
package vehiclelist;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.ConnectionTypes;
import com.renlavel.gps.tracker.enums.VehicleStatus;
import com.renlavel.gps.tracker.enums.VehicleType;
import com.renlavel.gps.tracker.model.FuelData;
import com.renlavel.gps.tracker.model.SensorDetails;
import com.renlavel.gps.tracker.model.TemperatureData;
import com.renlavel.gps.tracker.model.VehicleData;
import com.renlavel.gps.tracker.util.BatteryIconHelper;
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.DistanceUnits;
import com.renlavel.gps.tracker.util.PrefUtils;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.databinding.VehicleListItemBinding;
import kotlin.jvm.functions.Function0;

public final class VehicleListAdapter extends VehicleAdapter {

    private final FragmentActivity activity;

    public VehicleListAdapter(FragmentActivity activity, boolean isReadOnly, View tvNoRecordFound) {
        super(activity, isReadOnly);
        this.activity = activity;
    }

    /**
     * Builds a fuel label from the first fuel sensor and the tank capacity, for example fuel 12.5
     * and capacity 60 give "12.50/60 " followed by the unit. A missing sensor record, fuel data or
     * value gives 0.00.
     */
    private final String formatFuel(VehicleData vehicle) {
        VehicleData.AnalogRecord analog = vehicle.getSensor();
        FuelData fuelData = analog != null ? analog.getFuelData1() : null;
        Double raw = fuelData != null ? fuelData.getFuel() : null;
        double fuel = raw == null ? 0.0D : raw.doubleValue();
        Integer maxTankCapacityInt = vehicle.getMaxTankCapacity();
        String unit = DistanceUnits.Companion.getFuelUnit(this.getContext());
        Object[] formatArgs = new Object[] { fuel };
        // Locale.US keeps the decimal point as a dot whatever the device locale is.
        String formattedFuel = String.format(Locale.US, "%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
        return formattedFuel + "/" + maxTankCapacityInt + " " + unit;
    }

    /**
     * Formats the first temperature reading to two decimals with a Celsius sign, for example 23.5
     * gives "23.50 ℃"; missing data gives "0.00 ℃".
     */
    private final String formatTemperature(VehicleData vehicle) {
        VehicleData.AnalogRecord analog = vehicle.getSensor();
        TemperatureData temperatureData = analog != null ? analog.getTemperatureData1() : null;
        Double raw = temperatureData != null ? temperatureData.getTemperature() : null;
        double temperature = raw == null ? 0.0D : raw.doubleValue();
        Object[] formatArgs = new Object[] { temperature };
        String formattedTemperature = String.format(Locale.US, "%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
        return formattedTemperature + " ℃";
    }

    // Shows the sensor row only if one of the sensors is connected as the given type.
    private final void bindSensorRow(List sensors, int connectionType, View container, TextView valueView, Function0<String> label) {
        // Stops at the first sensor whose connectedTo equals the type; a sensor with a null
        // connectedTo never matches, and an empty list leaves the row hidden.
        boolean hasSensor = false;
        Iterator iterator = ((Iterable) sensors).iterator();

        while (iterator.hasNext()) {
            SensorDetails detail = (SensorDetails) iterator.next();
            Integer connectedTo = detail.getConnectedTo();
            if (connectedTo != null && connectedTo.intValue() == connectionType) {
                hasSensor = true;
                break;
            }
        }

        // Visibility is set on every bind, whichever way it goes, so a recycled row never keeps an
        // earlier vehicle's state.
        container.setVisibility(hasSensor ? View.VISIBLE : View.GONE);
        if (hasSensor) {
            // The label supplier runs only when the row is shown, so the value is formatted only
            // for vehicles that have the sensor.
            valueView.setText((CharSequence) label.invoke());
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        VehicleListAdapter.VehicleViewHolder vehileViewHolder = (VehicleListAdapter.VehicleViewHolder) holder;
        // The position indexes the base adapter's filtered list, not the full list.
        Object item = this.getFilteredList().get(position);
        VehicleData vehicle = (VehicleData) item;
        // Stores the vehicle on the card, so code handling the card can read back which vehicle it
        // shows.
        vehileViewHolder.getBinding().cardView.setTag(vehicle);
        Log.d(
                "123456789",
                "~~~~~~~~~~~~~onBindViewHolder:AcmeFleet~~~~~~~~~~~~~~"
        );
        VehicleIconMapper.Companion iconMapper = VehicleIconMapper.companion;
        VehicleStatus vehicleStatus = vehicle.getVehicleStatusEnum();
        VehicleType vehicleType = vehicle.getVehicleTypeEnum();

        VehicleData.TerminalPacketMeta packetMeta = vehicle.getTerminalPacketMeta();

        // The icon depends on status, type and the e-lock flag; without a terminal packet the flag
        // passed is null.
        vehileViewHolder.getBinding().ivVehicleStatus.setImageResource(iconMapper.getStatusVehicleIcon(vehicleStatus, vehicleType, packetMeta != null ? packetMeta.isELock() : null));

        TextView vehicleNumberTextView = vehileViewHolder.getBinding().tvVehicleNumber;
        this.bindText(vehicleNumberTextView, String.valueOf(vehicle.getVehicleNo()));

        // Gives text such as " (Van 2)" after the number. A null or empty alias sets empty text,
        // which clears any alias left on a recycled row.
        String aliasText = "";
        if (vehicle.getAlias() != null) {
            CharSequence alias = vehicle.getAlias();
            boolean hasAlias = alias != null && alias.length() > 0;

            if (hasAlias) {
                aliasText = " (" + vehicle.getAlias() + ")";
            }
        }
        vehileViewHolder.getBinding().tvVehicleAlias.setText(aliasText);

        ImageView ivVehicleAC = vehileViewHolder.getBinding().ivVehicleAc;
        vehicle.getACDrawable(ivVehicleAC);
        TextView addressView = vehileViewHolder.getBinding().tvVehicleAddress;
        this.bindAddress(vehicle, addressView);
        // With the twelve-hour preference the stored time string is reformatted; otherwise it is
        // shown as received.
        if (PrefUtils.companion.isTwelveHourTimeFormat()) {
            String lastUpdated = DateTimeUtils.reformatDateTime(vehicle.getLastUpdated());
            vehileViewHolder.getBinding().tvLastUpdated.setText(lastUpdated);
        } else {
            vehileViewHolder.getBinding().tvLastUpdated.setText(vehicle.getLastUpdated());
        }

        vehileViewHolder.getBinding().tvSince.setText(vehicle.getSinceText());
        // Status is looked up from the vehicle's state UI value and handed to the base adapter's
        // bindStatus.
        VehicleStatus status = VehicleStatus.Companion.getByUiValue(vehicle.getState());
        this.bindStatus(vehicle, status);
        vehileViewHolder.getBinding().tvSpeed.setText(vehicle.getSpeed() + " " + DistanceUnits.Companion.getSpeedUnit(this.getContext()));
        BatteryIconHelper.updateIcon(vehileViewHolder.getBinding().ivBtry, vehileViewHolder.getBinding().tvBtry, vehicle, false);
        vehileViewHolder.getBinding().ivGsmSignal.setImageResource(vehicle.getGSMSignalIcon());
        vehileViewHolder.getBinding().tvSatellite.setText(vehicle.getSatelliteText());


        Context context = this.getContext();
        // Both the label and the value carry the distance unit read from the same context.
        vehileViewHolder.getBinding().tvTodayLabel.setText(context.getString(R.string.live_info_today) + " " + DistanceUnits.Companion.getDistanceUnit(context));
        vehileViewHolder.getBinding().tvTodayKm.setText(vehicle.getTodayKm() + "  " + DistanceUnits.Companion.getDistanceUnit(context));


        vehileViewHolder.getBinding().tvVehicleNumber.setSelected(true);
        this.bindCardClick(vehileViewHolder.getBinding().cardView);
        VehicleData.TerminalPacketMeta terminalPacketMeta = vehicle.getTerminalPacketMeta();
        // Each marker below is set to VISIBLE or GONE on every bind, never left unchanged, because
        // holders are reused.
        if (vehicle.isLock()) {
            vehileViewHolder.getBinding().ivLock.setVisibility(View.VISIBLE);
        }else{
            vehileViewHolder.getBinding().ivLock.setVisibility(View.GONE);
        }
        // Shown only when a packet exists and its e-lock flag is exactly TRUE; a null flag hides
        // it.
        if (terminalPacketMeta != null ? Boolean.TRUE.equals(terminalPacketMeta.isELock()) : false) {
            vehileViewHolder.getBinding().ivELock.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().ivELock.setVisibility(View.GONE);
        }

        // Parked and panic markers are both hidden when there is no terminal packet.
        if (terminalPacketMeta != null) {
            if (terminalPacketMeta.isParked()) {
                vehileViewHolder.getBinding().ivParked.setVisibility(View.VISIBLE);
            } else {
                vehileViewHolder.getBinding().ivParked.setVisibility(View.GONE);
            }
        } else {
            vehileViewHolder.getBinding().ivParked.setVisibility(View.GONE);
        }

        if (terminalPacketMeta != null) {
            if (terminalPacketMeta.isPanic()) {
                vehileViewHolder.getBinding().ivPanic.setVisibility(View.VISIBLE);
            } else {
                vehileViewHolder.getBinding().ivPanic.setVisibility(View.GONE);
            }
        } else {
            vehileViewHolder.getBinding().ivPanic.setVisibility(View.GONE);
        }
        if (!vehicle.isActive()) {
            vehileViewHolder.getBinding().viewInactive.setVisibility(View.VISIBLE);
        } else {
            vehileViewHolder.getBinding().viewInactive.setVisibility(View.GONE);
        }

        // A null sensor list hides both sensor rows below; a non-null list lets bindSensorRow
        // decide each row.
        List<SensorDetails> sensorDetails = vehicle.getSensorDetails();
        if (sensorDetails != null) {
            // Local classes give bindSensorRow a deferred label; each one captures vehicle, which
            // is effectively final.
            final class FuelLabel implements Function0<String> {
                @Override
                public String invoke() {
                    return formatFuel(vehicle);
                }
            }

            this.bindSensorRow(sensorDetails, ConnectionTypes.FUEL.getDbValue(), vehileViewHolder.getBinding().fuelViewsLnl, vehileViewHolder.getBinding().tvVehicleFuel,
                    new FuelLabel());

            final class TemperatureLabel implements Function0<String> {
                @Override
                public String invoke() {
                    return formatTemperature(vehicle);
                }
            }

            this.bindSensorRow(sensorDetails, ConnectionTypes.TEMPERATURE.getDbValue(), vehileViewHolder.getBinding().tempViewsLnl, vehileViewHolder.getBinding().tvUsedTemp,
                    new TemperatureLabel());
        }
        if (sensorDetails == null) {
            vehileViewHolder.getBinding().fuelViewsLnl.setVisibility(View.GONE);
            vehileViewHolder.getBinding().tempViewsLnl.setVisibility(View.GONE);
        }

        // The fuel-consumed row appears only when mileage is above 1.1, so 1.1 hides it and 1.2
        // shows it; today's use of 3.5 is shown as "3.50 " followed by the fuel unit.
        if (vehicle.getMileage() > 1.1D) {
            vehileViewHolder.getBinding().fuelConsumedLnl.setVisibility(View.VISIBLE);
            TextView fuelConsumedView = vehileViewHolder.getBinding().tvFuelConsumed;
            Object[] formatArgs = new Object[] { vehicle.getTodayFuelConsumed()};
            String fuelConsumed = String.format(Locale.US, "%.2f", Arrays.copyOf(formatArgs, formatArgs.length));
            fuelConsumedView.setText(fuelConsumed + " " + DistanceUnits.Companion.getFuelUnit(this.getContext()));
        } else {
            vehileViewHolder.getBinding().fuelConsumedLnl.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.vehicle_list_item, viewGroup, false);
        // Every holder is a VehicleViewHolder, which the cast in onBindViewHolder relies on.
        return new VehicleListAdapter.VehicleViewHolder(view);
    }

    /**
     * Binds the card's views once when the holder is created, so each later bind reuses the same
     * view references.
     */
    public static final class VehicleViewHolder extends RecyclerView.ViewHolder {
        private VehicleListItemBinding binding;


        public final VehicleListItemBinding getBinding() {
            return binding;
        }

        public VehicleViewHolder(View v) {
            super(v);
            VehicleListItemBinding viewBinding = VehicleListItemBinding.bind(v);
            this.binding = viewBinding;
        }
    }
}
