/*
 * Passes the NotificationViewModel class name to Preconditions.checkNotNullFromProvides and returns the result cast
 * to String.
 */
package notifications;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NotificationViewModelResolver implements Provider {
    public static String provideKey() {
        return (String) Preconditions.checkNotNullFromProvides(NotificationViewModelName.getClassName());
    }
}
