/*
 * Single-method callback that receives a TransporterAccessFragment when a device is added.
 */
package app.devices.add;

public interface OnDeviceAddedListener {
    void onDeviceAdded(TransporterAccessFragment fragment);
}
