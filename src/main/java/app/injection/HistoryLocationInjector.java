/*
 * Declares the call a generated component implements to inject a HistoryLocationActivity.
 */
package app.injection;

import com.renlavel.gps.tracker.historyLocation.HistoryLocationActivity;

public interface HistoryLocationInjector {
    void injectHistoryLocationActivity(HistoryLocationActivity activity);

}
