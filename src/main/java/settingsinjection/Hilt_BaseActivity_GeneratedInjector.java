package settingsinjection;

import com.renlavel.gps.tracker.settings.SettingsActivity;

/** Injector the activity component implements for SettingsActivity (its Hilt base casts the component to it). */
public interface Hilt_BaseActivity_GeneratedInjector {
    void injectSettings(SettingsActivity settingsActivity);
}
