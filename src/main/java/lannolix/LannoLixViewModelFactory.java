/*
 * Builds a new LannoLixViewModel with its no-argument constructor on every static createViewModel
 * call; the class implements a_2.
 */
package lannolix;

import com.renlavel.gps.tracker.lannoLix.LannoLixViewModel;

import gi.a_2;

public abstract class LannoLixViewModelFactory implements a_2 {
    public static LannoLixViewModel createViewModel() {
        LannoLixViewModel lannoLixViewModel = new LannoLixViewModel();
        return lannoLixViewModel;
    }
}
