/*
 * Returns the fully qualified SettingsViewModel class name as a fixed string.
 */
package settings;

public abstract class SettingsViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.settings.SettingsViewModel";
    }
}
