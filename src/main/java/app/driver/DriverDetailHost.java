/*
 * Declares one hook for handing a DriverDetailActivity to an implementer.
 */
package app.driver;

import com.renlavel.gps.tracker.driver.DriverDetailActivity;

public interface DriverDetailHost {
    void injectDriverDetailActivity(DriverDetailActivity detailActivity);
}
