/*
 * Supplies SupportViewModel's class name as a key, passing it through Dagger's provides check,
 * which throws if the value is null.
 */
package app.ticket.ui;

public abstract class SupportViewModelResolver implements javax.inject.Provider {

    public static String provideKey() {
        return dagger.internal.Preconditions.checkNotNullFromProvides(SupportViewModelClassNames.getViewModelClassName());
    }
}
