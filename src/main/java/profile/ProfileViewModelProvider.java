/*
 * Builds a new ProfileViewModel with its no-argument constructor on every call to the static newInstance
 * method; the class also implements Provider.
 */
package profile;

import com.renlavel.gps.tracker.profile.ProfileViewModel;

import javax.inject.Provider;

public abstract class ProfileViewModelProvider implements Provider {
    public static ProfileViewModel newInstance() {
        return new ProfileViewModel();
    }
}
