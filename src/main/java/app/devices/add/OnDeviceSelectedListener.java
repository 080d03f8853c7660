/*
 * Single-method callback that receives a PaymentDetailFragment when a device is selected.
 */
package app.devices.add;

public interface OnDeviceSelectedListener {
    void onDeviceSelected(PaymentDetailFragment fragment);
}
