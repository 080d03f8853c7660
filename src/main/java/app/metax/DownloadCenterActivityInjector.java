/*
 * Declares a method that injects dependencies into a MetaXDownloadCenterActivity.
 */
package app.metax;

import com.renlavel.gps.tracker.metax.MetaXDownloadCenterActivity;

public interface DownloadCenterActivityInjector {
    void injectMetaXDownloadCenterActivity(MetaXDownloadCenterActivity activity);
}
