package maintenance;

import gi.a_2;

abstract public class MaintenanceViewModelClassResolver implements a_2 {

    public static String resolveClassName(){
        return (String) th.b_2.c(MaintenanceViewModelClassName.getClassName());
    }
}
