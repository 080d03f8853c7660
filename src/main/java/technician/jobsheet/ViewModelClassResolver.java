/*
 * Passes the TechnicianViewModel class name through Preconditions.checkNotNullFromProvides and returns the result as a String.
 */
package technician.jobsheet;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ViewModelClassResolver implements Provider {
    public static String resolveClassName() {
        return Preconditions.checkNotNullFromProvides(TechnicianViewModelClassName.getClassName());
    }
}
