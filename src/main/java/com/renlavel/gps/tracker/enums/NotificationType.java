/*
 * Assigns each notification kind its numeric type code and turns an int code back into its
 * constant, with UNKNOWN as the fallback. Codes are not in declaration order and leave gaps, so
 * lookups go by value, never by ordinal.
 */
package com.renlavel.gps.tracker.enums;

public enum NotificationType {

    OVERSPEED_NOTIFICAION(1),
    IGNITION_ON_NOTIFICATION(2),
    IGNITION_OFF_NOTIFICATION(3),
    ACCHANGE_NOTIFICATION(4),
    IDLE_NOTIFICATION(5),

    BATTERY_DISCONNECTION(18),
    PANIC(19),
    GEO_FENCE_IN(20),
    GEO_FENCE_OUT(21),
    /**
     * Holds -1 as the sentinel returned for any unmatched code. It sits among real codes, so
     * declaration order says nothing about code order.
     */
    UNKNOWN(-1),
    PARKED(22),
    UNPARKED(23),
    BATTERY_DISCONNECTION_HOOTER(27),

    DROWSINESS(32),
    DISTRACTION(33),
    YAWNING(34),
    PHONE_USAGE(35),
    SMOKING(36),
    DRIVER_ABSENCE(37),
    PANIC_BUZZER(38),
    ABNORMAL_DELAY(39),
    DMS_CAMERA_BLOCKING(40),
    LDW_LEFT(41),
    LDW_RIGHT(42),
    FORWARD_PROXIMITY(44),
    FORWARD_COLLISION(45),
    PEDESTRIAN_COLLISION(46),
    LOW_VISIBILITY(47),
    ADAS_CAMERA_BLOCKING(48),
    HARSH_ACCELERATION(49),
    HARSH_BRAKING(50),
    HARSH_CORNERING(51),
    FUEL_FILL(60),
    FUEL_EJECT(61),
    CONTINUOUS_DRIVING(62),
    NIGHT_DRIVING(63),
    E_LOCKED_UNLOCKED(53),
    E_LOCKED_CLOSED(54),
    LOW_BATTERY(66),
    TEMPERED(24),
    TEMPERATURE_MAX_LIMIT1(67),
    TEMPERATURE_MIN_LIMIT1(69),
    PUSHPAKOM(64),

    OVER_DRIVE_DAILY_DISTANCE(71),
    OVER_DRIVE_WEEKLY_DISTANCE(72),
    UNDER_DRIVE_DAILY_DISTANCE(73),
    UNDER_DRIVE_WEEKLY_DISTANCE(74),
    E_LOCK_UNAUTHORIZED_UNLOCK(75),
    ABNORMAL_STOPPAGE(52),
    GEOFENCE_OVERSPEED(57),
    GEOFENCE_IDLE(58),
    GEOFENCE_ENTRY_RESTRICTION(59),
    GEOFENCE_EXIT_RESTRICTION(65),
    ROUTE_DEVIATION(31),
    E_LOCK_BATTERY_NOTIFICATION(79),
    SWIPE_TO_UNAUTHORIZE_CARD(77),
    SERVICE_AND_MAINTENANCE(96),
    GNSS_JAMMING_ALERT(120),
    JAMMING_ALERT(121);

    public static final Companion Companion = new Companion();

    /**
     * Type code. Each code must be unique because findByType returns the first constant with a
     * matching value.
     */
    private final int value;

    NotificationType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final class Companion {
        private Companion() {
        }

        /************
         *   @Description :
         *   To find notification type based on its int value
         * */
        public final NotificationType findByType(int type) {
            // Scans in declaration order. For example, 45 gives FORWARD_COLLISION, while 43, which
            // no constant uses, gives UNKNOWN, so the result is never null.
            NotificationType[] values = NotificationType.values();
            NotificationType notificationType = null;

            for (NotificationType value : values) {
                if (value.value == type) {
                    notificationType=value;
                    break;
                }
            }
            return notificationType==null?NotificationType.UNKNOWN:notificationType;
        }
    }
}
