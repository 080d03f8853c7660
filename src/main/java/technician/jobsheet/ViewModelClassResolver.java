/*
 * Passes the TechnicianViewModel class name through b_2.c and returns the result as a String.
 */
package technician.jobsheet;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class ViewModelClassResolver implements Provider {
    public static String resolveClassName() {
        return (String) Preconditions.checkNotNullFromProvides(TechnicianViewModelClassName.getClassName());
    }
}
