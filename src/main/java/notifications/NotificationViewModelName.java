/*
 * Returns the fully qualified NotificationViewModel class name as a fixed string.
 */
package notifications;

public abstract class NotificationViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.notifications.NotificationViewModel";
    }
}
