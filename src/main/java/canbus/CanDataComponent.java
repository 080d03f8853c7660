package canbus;

import com.renlavel.gps.tracker.candata.CanDataActivity;

/**
 * Hilt's injector for the CAN data screen; the activity component implements it.
 */
public interface CanDataComponent {
    void injectCanData(CanDataActivity canDataActivity);
}
