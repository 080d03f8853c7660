/*
 * Single-method callback that receives an AddDeviceFragment on assignment changes.
 */
package app.devices.add;

public interface OnAssignmentListener {
    void onAssignmentChanged(AddDeviceFragment addDeviceFragment);
}
