/*
 * Builds a new SettingsViewModel with its no-argument constructor on every call to the static newInstance
 * method; the class also implements Provider.
 */
package settings;

import com.renlavel.gps.tracker.settings.SettingsViewModel;

import javax.inject.Provider;

public abstract class SettingsViewModelProvider implements Provider {
    public static SettingsViewModel newInstance() {
        return new SettingsViewModel();
    }
}
