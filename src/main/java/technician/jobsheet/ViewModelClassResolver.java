/*
 * Passes the TechnicianViewModel class name through b_2.c and returns the result as a String.
 */
package technician.jobsheet;

import gi.a_2;

import th.b_2;

public abstract class ViewModelClassResolver implements a_2 {
    public static String resolveClassName() {
        return (String) b_2.c(TechnicianViewModelClassName.getClassName());
    }
}
