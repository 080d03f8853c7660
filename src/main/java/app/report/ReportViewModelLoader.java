/*
 * Passes the ReportViewModel class name through th.b_2.c and returns the result as a String.
 */
package app.report;

import gi.a_2;

public abstract class ReportViewModelLoader implements a_2 {
    public static String loadClassName() {
        return (String) th.b_2.c(ReportViewModelClassName.getClassName());
    }
}
