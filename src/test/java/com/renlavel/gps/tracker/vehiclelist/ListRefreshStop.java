package com.renlavel.gps.tracker.vehiclelist;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

/**
 * Test rule: the vehicle lists a test leaves on screen are never paused, so their 30-second
 * refresh timers would go on calling the backend (without a session) in later tests; after each
 * test this stops them, as leaving the screen would.
 */
public class ListRefreshStop extends ExternalResource {
    private final List<Activity> created = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            created.add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    };

    @Override
    protected void before() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(callbacks);
    }

    @Override
    protected void after() {
        for (Activity activity : created) {
            if (activity instanceof FragmentActivity) {
                for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                    if (fragment instanceof vehiclelist.VehicleListFragment) {
                        ((vehiclelist.VehicleListFragment) fragment).cancelTimer();
                    }
                }
            }
        }
    }
}
