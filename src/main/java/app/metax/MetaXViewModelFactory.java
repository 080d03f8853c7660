package app.metax;

import com.renlavel.gps.tracker.metax.MetaXViewModel;

import gi.a_2;

public abstract class MetaXViewModelFactory implements a_2 {

    /**
     * Builds a new MetaXViewModel on every call, with no arguments.
     */
    public static MetaXViewModel createViewModel() {
        return new MetaXViewModel();
    }
}
