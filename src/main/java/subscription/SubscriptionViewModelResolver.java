/*
 * Passes the SubscriptionViewModel class name to Preconditions.checkNotNullFromProvides and returns the result.
 */
package subscription;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SubscriptionViewModelResolver implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(SubscriptionViewModelName.getClassName());
    }
}
