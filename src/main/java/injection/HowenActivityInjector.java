package injection;

import com.renlavel.gps.tracker.howen.HowenActivity;

/**
 * The activity component's injector for the Howen live-video screen; HowenBaseActivity casts the
 * component to it.
 */
public interface HowenActivityInjector {
    void injectHowenActivity(HowenActivity howenActivity);
}
