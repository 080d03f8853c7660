/*
 * Shows briefly and then routes the user. After a 100 ms delay on the main thread it opens
 * HomeActivity when PrefUtils reports a logged-in user and LoginActivity otherwise. It then
 * finishes itself, so back navigation never returns to the splash screen.
 */
package com.renlavel.gps.tracker.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.renlavel.gps.tracker.home.HomeActivity;
import com.renlavel.gps.tracker.login.LoginActivity;
import com.renlavel.gps.tracker.util.PrefUtils;

public final class SplashActivity extends AppCompatActivity {
    private final void scheduleNavigation() {
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public final void run() {
                SplashActivity.openNextScreen(SplashActivity.this);
            }
        }, 100L);
    }

    private static final void openNextScreen(SplashActivity activity) {
        Intent nextActivity;
        if (PrefUtils.Companion.isLoggedIn()) {
            nextActivity = new Intent(activity, HomeActivity.class);
        } else {
            nextActivity = new Intent(activity, LoginActivity.class);
        }

        activity.startActivity(nextActivity);
        activity.finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.scheduleNavigation();
    }
}
