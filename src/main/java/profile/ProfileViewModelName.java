/*
 * Returns the fully qualified ProfileViewModel class name as a fixed string.
 */
package profile;

public abstract class ProfileViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.profile.ProfileViewModel";
    }
}
