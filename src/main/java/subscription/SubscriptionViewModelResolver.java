/*
 * Passes the SubscriptionViewModel class name to Preconditions.checkNotNullFromProvides and returns the result cast
 * to String.
 */
package subscription;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SubscriptionViewModelResolver implements Provider {
    public static String provideKey() {
        return (String) Preconditions.checkNotNullFromProvides(SubscriptionViewModelName.getClassName());
    }
}
