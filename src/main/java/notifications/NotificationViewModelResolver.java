/*
 * Passes the NotificationViewModel class name to Preconditions.checkNotNullFromProvides and returns the result.
 */
package notifications;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class NotificationViewModelResolver implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(NotificationViewModelName.getClassName());
    }
}
