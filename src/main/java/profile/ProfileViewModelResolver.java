/*
 * Passes the ProfileViewModel class name to Preconditions.checkNotNullFromProvides and returns the result cast
 * to String.
 */
package profile;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ProfileViewModelResolver implements Provider {
    public static String provideKey() {
        return (String) Preconditions.checkNotNullFromProvides(ProfileViewModelName.getClassName());
    }
}
