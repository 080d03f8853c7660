/*
 * Single-method callback that receives a VehicleAddFragment when a tracker updates.
 */
package app.devices.add;

public interface OnTrackerUpdatedListener {
    void onTrackerUpdated(VehicleAddFragment fragment);
}
