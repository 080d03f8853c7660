/*
 * Passes the PaymentViewModel class name to Preconditions.checkNotNullFromProvides and returns the result.
 */
package payment;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class PaymentViewModelResolver implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(PaymentViewModelName.getClassName());
    }
}
