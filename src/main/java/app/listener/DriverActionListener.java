package app.listener;

import com.renlavel.gps.tracker.model.DriverData;

/**
 * Told about the buttons of a driver row in DriverAdapter: the remove button asks to take the
 * driver off the vehicle, the call button passes the driver's phone number.
 */
public interface DriverActionListener {
    void onDeleteRequested(DriverData driver);

    void onPhoneClick(String phoneNo);
}
