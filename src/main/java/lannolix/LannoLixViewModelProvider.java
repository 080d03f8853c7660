/*
 * Builds a new LannoLixViewModel with its no-argument constructor on every static newInstance
 * call; the class implements Provider.
 */
package lannolix;

import com.renlavel.gps.tracker.lannoLix.LannoLixViewModel;

import javax.inject.Provider;

public abstract class LannoLixViewModelProvider implements Provider {
    public static LannoLixViewModel newInstance() {
        return new LannoLixViewModel();
    }
}
