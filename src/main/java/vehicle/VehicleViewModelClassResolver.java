package vehicle;

import javax.inject.Provider;

abstract public class VehicleViewModelClassResolver implements Provider {

    public static String resolveClassName(){
        // Passes the class name through Preconditions.checkNotNullFromProvides and returns the result.
        return dagger.internal.Preconditions.checkNotNullFromProvides(VehicleViewModelClassName.getClassName());
    }
}
