package app.metax;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MetaXViewModelClassResolver implements Provider {

    public static String resolveClassName() {
        // Passes MetaXViewModelClassName's value through Preconditions.checkNotNullFromProvides and casts the result to String.
        return (String) Preconditions.checkNotNullFromProvides(MetaXViewModelClassName.getClassName());
    }
}
