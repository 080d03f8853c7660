/*
 * Single-method callback that receives a CustomFieldFragment when a vehicle is deleted.
 */
package app.devices.add;

public interface OnVehicleDeletedListener {
    void onVehicleDeleted(CustomFieldFragment vehicle);
}
