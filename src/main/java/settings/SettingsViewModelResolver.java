/*
 * Passes the SettingsViewModel class name to Preconditions.checkNotNullFromProvides and returns the result cast
 * to String.
 */
package settings;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SettingsViewModelResolver implements Provider {
    public static String provideKey() {
        return (String) Preconditions.checkNotNullFromProvides(SettingsViewModelName.getClassName());
    }
}
