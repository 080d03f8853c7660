/*
 * Passes the AnnouncementViewModel class name to Preconditions.checkNotNullFromProvides and returns
 * the result.
 */
package announcement;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class AnnouncementViewModelResolver implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(AnnouncementViewModelName.getClassName());
    }
}
