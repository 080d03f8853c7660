package livemapbase;

import com.renlavel.gps.tracker.livemap.LiveMapActivity;

/**
 * Injector of LiveMapActivity (Hilt's LiveMapActivity_GeneratedInjector): the activity component
 * implements it, and BaseLiveMapActivity casts the component to it.
 */
public interface LiveMapComponent {
    void injectLiveMapActivity(LiveMapActivity liveMapActivity);
}
