package app.ticket.ui;

public abstract class SupportViewModelResolver implements gi.a_2 {

    public static String resolveViewModelClass() {
        // The result is cast to String. A non-null result of any other type throws
        // ClassCastException.
        return (String) th.b_2.c(SupportViewModelClassNames.getViewModelClassName());
    }
}
