/*
 * Single-method callback that receives a NewVehicleActivity instance for new-vehicle events.
 */
package app.devices.add;

import com.renlavel.gps.tracker.newVehicle.NewVehicleActivity;

public interface OnNewVehicleActivityListener {
    void onNewVehicleActivity(NewVehicleActivity vehicle);
}
