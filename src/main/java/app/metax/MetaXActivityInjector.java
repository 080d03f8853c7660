/*
 * Declares a method that injects dependencies into a MetaXActivity.
 */
package app.metax;

import com.renlavel.gps.tracker.metax.MetaXActivity;

public interface MetaXActivityInjector {
    void injectMetaXActivity(MetaXActivity activity);
}
