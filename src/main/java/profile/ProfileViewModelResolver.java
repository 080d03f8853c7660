/*
 * Passes the ProfileViewModel class name to Preconditions.checkNotNullFromProvides and returns the result.
 */
package profile;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ProfileViewModelResolver implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(ProfileViewModelName.getClassName());
    }
}
