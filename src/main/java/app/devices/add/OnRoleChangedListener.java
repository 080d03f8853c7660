/*
 * Single-method callback that receives a TransporterAddFragment when a role changes.
 */
package app.devices.add;

public interface OnRoleChangedListener {
    void onRoleChanged(TransporterAddFragment step1Fragment);
}
