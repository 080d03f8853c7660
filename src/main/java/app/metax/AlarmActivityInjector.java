/*
 * Declares a method that injects dependencies into a MetaXAlarmActivity.
 */
package app.metax;

import com.renlavel.gps.tracker.metax.MetaXAlarmActivity;

public interface AlarmActivityInjector {
    void injectMetaXAlarmActivity(MetaXAlarmActivity activity);
}
