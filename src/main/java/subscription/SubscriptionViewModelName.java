/*
 * Returns the fully qualified SubscriptionViewModel class name as a fixed string.
 */
package subscription;

public abstract class SubscriptionViewModelName {
    public static String getClassName() {
        return "com.renlavel.gps.tracker.subscription.SubscriptionViewModel";
    }
}
