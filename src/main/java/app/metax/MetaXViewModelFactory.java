/*
 * Provider-style factory whose createViewModel builds a new MetaXViewModel on every call.
 */
package app.metax;

import com.renlavel.gps.tracker.metax.MetaXViewModel;

import javax.inject.Provider;

public abstract class MetaXViewModelFactory implements Provider {

    public static MetaXViewModel createViewModel() {
        return new MetaXViewModel();
    }
}
