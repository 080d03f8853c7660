/*
 * Passes the SettingsViewModel class name to Preconditions.checkNotNullFromProvides and returns the result.
 */
package settings;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class SettingsViewModelResolver implements Provider {
    public static String provideKey() {
        return Preconditions.checkNotNullFromProvides(SettingsViewModelName.getClassName());
    }
}
