package app.metax;

import gi.a_2;

import th.b_2;

public abstract class MetaXViewModelClassResolver implements a_2 {

    public static String resolveClassName() {
        // Passes MetaXViewModelClassName's value through b_2.c and casts the result to String.
        return (String) b_2.c(MetaXViewModelClassName.getClassName());
    }
}
