/*
 * Builds a new SubscriptionViewModel with its no-argument constructor on every call to the static newInstance
 * method; the class also implements Provider.
 */
package subscription;

import com.renlavel.gps.tracker.subscription.SubscriptionViewModel;

import javax.inject.Provider;

public abstract class SubscriptionViewModelProvider implements Provider {
    public static SubscriptionViewModel newInstance() {
        return new SubscriptionViewModel();
    }
}
