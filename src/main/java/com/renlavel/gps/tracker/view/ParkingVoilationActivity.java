/*
 * Gives ComponentBaseActivity an intent that opens HomeActivity whenever buildNextIntent is
 * called.
 */
package com.renlavel.gps.tracker.view;

import android.content.Intent;

import com.renlavel.gps.tracker.home.HomeActivity;

public final class ParkingVoilationActivity extends ComponentBaseActivity {
    @Override
    public Intent buildNextIntent() {
        return new Intent(this,HomeActivity.class);
    }
}
