/*
 * Passes the ReportViewModel class name through Preconditions.checkNotNullFromProvides and returns
 * the result as a String.
 */
package app.report;

import javax.inject.Provider;

public abstract class ReportViewModelLoader implements Provider {
    public static String loadClassName() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(ReportViewModelClassName.getClassName());
    }
}
