/*
 * Holds the fully qualified name of SupportViewModel as a string, which getViewModelClassName
 * returns for use as a key.
 */
package app.ticket.ui;

public abstract class SupportViewModelClassNames {
    private static final String SUPPORT_VIEW_MODEL_CLASS_NAME =
            "com.renlavel.gps.tracker.support.SupportViewModel";

    public static String getViewModelClassName() {
        return SUPPORT_VIEW_MODEL_CLASS_NAME;
    }
}
