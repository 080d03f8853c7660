package app.ticket.ui;

public abstract class SupportViewModelResolver implements javax.inject.Provider {

    public static String provideKey() {
        // The result is cast to String. A non-null result of any other type throws
        // ClassCastException.
        return (String) dagger.internal.Preconditions.checkNotNullFromProvides(SupportViewModelClassNames.getViewModelClassName());
    }
}
