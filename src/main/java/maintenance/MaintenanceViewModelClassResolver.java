/*
 * Supplies the MaintenanceViewModel class name, checked to be non-null as a Dagger provides-method
 * result.
 */
package maintenance;

import javax.inject.Provider;

abstract public class MaintenanceViewModelClassResolver implements Provider {

    public static String resolveClassName(){
        return dagger.internal.Preconditions.checkNotNullFromProvides(MaintenanceViewModelClassName.getClassName());
    }
}
