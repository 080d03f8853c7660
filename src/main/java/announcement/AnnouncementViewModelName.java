/*
 * Returns the fully qualified AnnouncementViewModel class name as a fixed string.
 */
package announcement;

public abstract class AnnouncementViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.com.renlavel.gps.tracker.announcement.AnnouncementViewModel";
    }
}
