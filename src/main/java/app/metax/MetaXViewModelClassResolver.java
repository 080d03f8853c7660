package app.metax;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public abstract class MetaXViewModelClassResolver implements Provider {

    public static String resolveClassName() {
        // Passes MetaXViewModelClassName's value through Preconditions.checkNotNullFromProvides and returns the result.
        return Preconditions.checkNotNullFromProvides(MetaXViewModelClassName.getClassName());
    }
}
