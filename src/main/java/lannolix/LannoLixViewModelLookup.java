/*
 * Passes the LannoLixViewModel class name to Preconditions.checkNotNullFromProvides and returns the
 * result.
 */
package lannolix;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LannoLixViewModelLookup implements Provider {
    public static String loadViewModel() {
        return Preconditions.checkNotNullFromProvides(LannoLixViewModelName.getClassName());
    }
}
