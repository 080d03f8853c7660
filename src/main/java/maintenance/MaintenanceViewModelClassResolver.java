package maintenance;

import javax.inject.Provider;

abstract public class MaintenanceViewModelClassResolver implements Provider {

    public static String resolveClassName(){
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(MaintenanceViewModelClassName.getClassName());
    }
}
