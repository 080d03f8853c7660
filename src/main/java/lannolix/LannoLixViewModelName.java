/*
 * Returns the fully qualified LannoLixViewModel class name as a fixed string.
 */
package lannolix;

public abstract class LannoLixViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.lannoLix.LannoLixViewModel";
    }
}
