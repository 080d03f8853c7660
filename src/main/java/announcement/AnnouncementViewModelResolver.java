/*
 * Passes the AnnouncementViewModel class name to Preconditions.checkNotNullFromProvides and returns
 * the result cast to String.
 */
package announcement;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class AnnouncementViewModelResolver implements Provider {
    public static String provideKey() {
        return (String) Preconditions.checkNotNullFromProvides(AnnouncementViewModelName.getClassName());
    }
}
