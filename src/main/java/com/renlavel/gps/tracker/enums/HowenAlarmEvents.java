/*
 * Maps numeric alarm and event codes to readable labels. Each constant pairs one code with its
 * label, and the companion lookup turns a raw code into that label. When a code is not listed, the
 * lookup returns the number as text. Codes 0x00 to 0x1D cover general alarms, and codes 0x65 to
 * 0x85 cover road and driver-behaviour events, with no constants in between.
 */
package com.renlavel.gps.tracker.enums;

public enum HowenAlarmEvents {
    UNKNOWN(0x00, "Unknown"),
    VIDEO_LOST(0x01, "Video lost"),
    MOTION_DETECTION(0x02, "Motion detection"),
    VIDEO_OVERSHADOWED(0x03, "Video overshadowed"),
    ALARM_INPUT_TRIGGERED(0x04, "Alarm input triggered"),
    EMERGENCY_ALARM(0x05, "Alarm of emergency"),
    LOW_SPEED_ALARM(0x06, "Alarm of low speed"),
    HIGH_SPEED_ALARM(0x07, "Alarm of high speed"),
    LOW_TEMP_ALARM(0x08, "Alarm of low temperature"),
    HIGH_TEMP_ALARM(0x09, "Alarm of high temperature"),
    HUMIDITY_ALARM(0x0A, "Alarm of humidity"),
    PARK_OVERTIME(0x0B, "Park overtime"),
    VIBRATION_ALARM(0x0C, "Alarm of vibration"),
    ELECTRONIC_FENCE(0x0D, "Electronic fence"),
    ELECTRONIC_ROUTE(0x0E, "Electronic route"),
    EXCEPTION_CLOSE_OPEN_DOOR(0x0F, "Exception of open or close door"),
    STORAGE_ABNORMAL(0x10, "Storage abnormal"),
    FATIGUE_DRIVING(0x11, "Fatigue driving"),
    EXCEPTION_VOLUME(0x12, "Exceptional volume of gas"),
    ILLEGAL_IGNITION(0x13, "Illegal ignition"),
    LOCATION_MODULE_ABNORMAL(0x14, "Location module abnormal"),
    FRON_PANEL_OPEN(0x15, "Front panel open"),
    RFID_TAGGED(0x16, "RFID tagged"),
    IBUTTON(0x17, "IBUTTON"),
    RAPID_ACCELERATION(0x18, "Rapid acceleration"),
    RAPID_DECELERATION(0x19, "Rapid deceleration"),
    LOW_SPEED_PRE_ALARM(0x1A, "Low speed pre-alarm"),
    HIGH_SPEED_PRE_ALARM(0x1B, "High speed pre-alarm"),
    VOLTAGE_ALARM(0x1C, "Voltage alarm"),
    POPULATION_STATISTICS(0x1D, "Population statistics"),
    /**
     * Codes jump from 0x1D to 0x65 here. Values 0x1E to 0x64 have no constant, so the lookup shows
     * them as plain numbers.
     */
    FORWARD_COLLISION_WARNING(0x65, "Forward collision warning"),
    LANE_DEPARTURE_WARNING(0x66, "Lane departure warning"),
    FRONT_VEHICLE_CLOSE(0x67, "Front vehicle distance is too close warning"),
    PEDESTRIAN_COLLISION(0x68, "Pedestrian collision warning"),
    FREQUENT_LANE_CHANGE(0x69, "Frequent lane change alarm"),
    ROAD_MARKING_VIOLATION(0x6A, "Road marking violation alarm"),
    HARSH_ACCELERATION(0x6B, "Harsh acceleration"),
    HARSH_BRAKING(0x6C, "Harsh breaking"),
    ROAD_SIGN_INCIDENT(0x6D, "Road sign recognition incident"),
    FORWARD_RELATIVE_VELOCITY_COLLISION(0x6E, "FCW Forward relative velocity collision"),
    FORWARD_ABSOLUTE_VELOCITY_COLLISION(0x6F, "HMW Forward absolute velocity collision"),
    LEFT_DEPARTURE(0x70, "LDW_L Left lane departure"),
    RIGHT_DEPARTURE(0x71, "LDW_R Right lane departure"),
    LOW_SPEED_FORWARD_COLLISION(0x72, "VB Low-speed forward collision alarm"),


    /**
     * From 0x73 onward the labels describe the driver's own state and actions. Each code must stay
     * unique because the lookup stops at the first constant whose code matches.
     */
    FATIGUE_DRIVING_ALARM(0x73, "Fatigue driving alarm"),//DMS
    CALLING_ALARM(0x74, "Calling alarm"),
    SMOKING_ALARM(0x75, "Smoking alarm"),
    DISTRACTED_DRIVING_ALARM(0x76, "Distracted driving alarm"),
    DRIVER_ABNORMAL_ALARM(0x77, "Driver abnormal alarm"),
    DRIVER_CHANGE_EVENT(0x78, "Driver change event"),
    EYES_CLOSE(0x79, "Eyes closing"),
    YAWNING(0x7A, "Yawning"),
    CAMERA_COVER_ALARM(0x7B, "Camera cover alarm"),
    GLANCE_RIGHT_LEFT(0x7C, "Glance right and left"),
    NOT_WEARING_SEAT_BELT(0x7D, "Not wearing a seat belt"),
    NO_DRIVER(0x7E, "No driver"),
    DRINKING_WATER(0x7F, "Drinking water"),
    DRIVER_CHANGING(0x80, "Driver changing"),
    DRIVER_RETURNS(0x81, "Driver returns"),
    INFRARED_SUNGLASSES(0x82, "Infrared sunglasses"),
    DRIVER_AUTH_SUCCESS(0x83, "Driver authentication succeeded"),
    DRIVER_AUTH_FAIL(0x84, "Driver authentication failed"),
    NO_FACE_DETECT(0x85, "No face detected")
    ;

    public static final Companion Companion = new Companion();

    /**
     * Numeric code that getEventNameByValue compares against its argument.
     */
    private final int value;
    private final String uiValue;

    HowenAlarmEvents(int value, String uiValue) {
        this.value = value;
        this.uiValue = uiValue;
    }


    public final String getUiValue() {
        return this.uiValue;
    }

    public final int getValue() {
        return this.value;
    }

    /** Static form of Companion.getEventNameByValue, as Kotlin callers call it (a @JvmStatic companion member). */
    public static String getEventNameByValue(Integer value) {
        return Companion.getEventNameByValue(value);
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Scans the constants in declaration order and returns the label of the first one whose
         * code equals the argument. For example, 0x6C (108) returns "Harsh breaking", while 0x20
         * (32) has no constant and returns "32". A null argument matches nothing and comes back
         * through String.valueOf as the text "null".
         */
        public final String getEventNameByValue(Integer value) {

            HowenAlarmEvents[] values = HowenAlarmEvents.values();
            HowenAlarmEvents eventName = null;

            for (HowenAlarmEvents event : values) {
                // The null check must come first because == unboxes the Integer, which would throw
                // on null.
                if (value != null && event.getValue() == value) {
                    eventName = event;
                    break;
                }
            }
            if (eventName != null && eventName.getUiValue() != null) {
                return eventName.getUiValue();
            } else {
                return String.valueOf(value);
            }
        }
    }
}
