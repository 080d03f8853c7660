/*
 * Declares one hook for handing a DriverListActivity to an implementer.
 */
package app.driver;

import com.renlavel.gps.tracker.driver.DriverListActivity;

public interface DriverListHost {
    void injectDriverListActivity(DriverListActivity listActivity);
}
