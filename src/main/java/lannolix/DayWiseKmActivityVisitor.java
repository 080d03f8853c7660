/*
 * Callback interface with one visit method taking a DayWiseKmActivity.
 */
package lannolix;

import com.renlavel.gps.tracker.lannoLix.DayWiseKmActivity;

public interface DayWiseKmActivityVisitor {
    void injectDayWiseKmActivity(DayWiseKmActivity activity);
}
