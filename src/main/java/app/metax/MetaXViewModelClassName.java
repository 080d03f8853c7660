/*
 * Supplies the fully qualified class name of the MetaX view model.
 */
package app.metax;

public abstract class MetaXViewModelClassName {

    public static String getClassName() {
        return "com.renlavel.gps.tracker.metax.MetaXViewModel";
    }
}
