package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.util.AttributeSet;

import com.github.anastr.speedviewlib.SpeedView;
import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.renlavel.gps.tracker.util.DistanceUnit;
import com.renlavel.gps.tracker.util.PrefUtils;

/**
 * Speedometer whose top speed follows the user's distance unit. Without a stored setting, or with
 * another unit, it stays at 120.
 */
public final class CustomSpeedView extends SpeedView {
    public CustomSpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        DistanceUnit distanceUnit = null;
        // Retrieve user profile settings
        UserProfileSettingDTO userProfileSetting = PrefUtils.Companion.getUserProfileSettingData();
        if (userProfileSetting != null) {
            distanceUnit = userProfileSetting.getDistanceUnits();
        }

// Determine max speed based on distance unit
        float maxSpeed = 120;
        // METER gives 120 * 1000 = 120000. MILES gives 120 * 0.62 = 74.4.
        if (distanceUnit != null) {
            switch (distanceUnit) {
                case METER:
                    maxSpeed = 120 * 1000;
                    break;
                case MILES:
                    maxSpeed = 120 * 0.62f;
                    break;
            }
        }

// Set max speed and min speed for the chart or UI element
        setMaxSpeed(maxSpeed);
        setMinSpeed(0);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        updateBackgroundBitmap();  // Rebuild and refresh speedometer elements
        invalidate();
    }
}
