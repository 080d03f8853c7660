/*
 * Callback through which a TemperatureReportActivity instance is handed to an implementing
 * component.
 */
package reports;

import androidx.annotation.NonNull;

import com.renlavel.gps.tracker.temperature.TemperatureReportActivity;

public interface TemperatureReportListener {
    void injectTemperatureReportActivity(@NonNull TemperatureReportActivity activity);
}
