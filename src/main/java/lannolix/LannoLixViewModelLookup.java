/*
 * Passes the LannoLixViewModel class name to Preconditions.checkNotNullFromProvides and returns the
 * result cast to String.
 */
package lannolix;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class LannoLixViewModelLookup implements Provider {
    public static String loadViewModel() {
        return (String) Preconditions.checkNotNullFromProvides(LannoLixViewModelName.getClassName());
    }
}
