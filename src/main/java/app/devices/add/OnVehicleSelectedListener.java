/*
 * Single-method callback that receives a VehicleDetailFragment when a vehicle is selected.
 */
package app.devices.add;

public interface OnVehicleSelectedListener {
    void onVehicleSelected(VehicleDetailFragment fragment);
}
