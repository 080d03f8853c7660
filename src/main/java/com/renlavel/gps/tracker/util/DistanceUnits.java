package com.renlavel.gps.tracker.util;

import android.content.Context;

import com.renlavel.gps.tracker.model.UserProfileSettingDTO;
import com.rytmap.gps.R;

/**
 * Labels of the units the user picked in the settings (distance, speed and fuel volume), read from
 * the profile settings in PrefUtils on each call, and the conversion of metres into the distance
 * unit. Without a stored choice the units are kilometres and litres.
 */
public final class DistanceUnits {
    public static final DistanceUnits INSTANCE = new DistanceUnits();
    // Java callers name the single instance in these ways too.
    public static final DistanceUnits Companion = INSTANCE;
    public static final DistanceUnits companion = INSTANCE;

    private DistanceUnits() {
    }

    public static final SpeedUnit units = new SpeedUnit();

    /** The unit labels under the names the maps and reports call them by. */
    public static final class SpeedUnit {
        public static String speedUnitLabel(Context context) { return speedUnit(context); }
        public static String distanceUnitLabel(Context context) { return distanceUnit(context); }
        public static String unitLabel(Context context) { return distanceUnit(context); }
        public static String fuelUnit(Context context) { return DistanceUnits.fuelUnit(context); }
        public static String speedUnit(Context context) { return DistanceUnits.speedUnit(context); }
        public static String getVolumeLabel(Context context) { return DistanceUnits.fuelUnit(context); }
        public static String getDistanceLabel(Context context) { return distanceUnit(context); }
    }

    private static DistanceUnit userDistanceUnit() {
        UserProfileSettingDTO settings = PrefUtils.getUserProfileSettingData();
        DistanceUnit unit = settings != null ? settings.getDistanceUnits() : null;
        return unit != null ? unit : DistanceUnit.KILO_METER;
    }

    private static VolumeUnit userVolumeUnit() {
        UserProfileSettingDTO settings = PrefUtils.getUserProfileSettingData();
        VolumeUnit unit = settings != null ? settings.getVolumeUnits() : null;
        return unit != null ? unit : VolumeUnit.LITER;
    }

    /** "km", "mi" or "m". */
    public static String distanceUnit(Context context) {
        switch (userDistanceUnit()) {
            case MILES:
                return context.getString(R.string.unit_mile);
            case METER:
                return context.getString(R.string.unit_meter);
            default:
                return context.getString(R.string.unit_km);
        }
    }

    /** "km/h", "mph" or "m/h". */
    public static String speedUnit(Context context) {
        switch (userDistanceUnit()) {
            case MILES:
                return context.getString(R.string.unit_mile_per_hour);
            case METER:
                return context.getString(R.string.unit_meter_per_hour);
            default:
                return context.getString(R.string.unit_km_per_hour);
        }
    }

    /** "L" or "gal". */
    public static String fuelUnit(Context context) {
        return context.getString(userVolumeUnit() == VolumeUnit.GALLON ? R.string.unit_gallon : R.string.unit_litre);
    }

    public static String getDistanceUnit(Context context) {
        return distanceUnit(context);
    }

    public static String getSpeedUnit(Context context) {
        return speedUnit(context);
    }

    public static String getFuelUnit(Context context) {
        return fuelUnit(context);
    }

    /** The distance label, as shown after distance figures. */
    public static String getUnitLabel(Context context) {
        return distanceUnit(context);
    }

    /** Metres into the user's distance unit: 1500 m is 1.5 km, about 0.93 mi, or 1500 m. */
    public static double convertDistance(double meters) {
        switch (userDistanceUnit()) {
            case MILES:
                return meters / 1609.344d;
            case METER:
                return meters;
            default:
                return meters / 1000.0d;
        }
    }
}
