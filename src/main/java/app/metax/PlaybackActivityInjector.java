/*
 * Declares a method that injects dependencies into a MetaXPlaybackActivity.
 */
package app.metax;

import com.renlavel.gps.tracker.metax.MetaXPlaybackActivity;

public interface PlaybackActivityInjector {
    void injectMetaXPlaybackActivity(MetaXPlaybackActivity activity);
}
