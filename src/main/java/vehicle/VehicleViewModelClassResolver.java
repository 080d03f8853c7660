package vehicle;

import gi.a_2;

abstract public class VehicleViewModelClassResolver implements a_2 {

    public static String resolveClassName(){
        // Passes the class name through th.b_2.c and casts the result back to String.
        return (String) th.b_2.c(VehicleViewModelClassName.getClassName());
    }
}
