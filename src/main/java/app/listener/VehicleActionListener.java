package app.listener;

import com.renlavel.gps.tracker.model.VehicleData;

/**
 * Told by the vehicle list adapter when the user picks a vehicle card; the list fragment then
 * opens that vehicle's action sheet. refresh asks the host to redraw its rows.
 */
public interface VehicleActionListener {
    void onVehicleChanged(VehicleData vehicle);

    void refresh();
}
