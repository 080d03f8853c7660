package vehicle;

import javax.inject.Provider;

abstract public class VehicleViewModelClassResolver implements Provider {

    public static String resolveClassName(){
        // Passes the class name through Preconditions.checkNotNullFromProvides and casts the result back to String.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(VehicleViewModelClassName.getClassName());
    }
}
