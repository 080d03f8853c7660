/*
 * Creates a fresh SupportViewModel through its no-argument constructor on each newInstance call,
 * with nothing cached.
 */
package app.ticket.ui;

import com.renlavel.gps.tracker.support.SupportViewModel;

public abstract class SupportViewModelFactory implements javax.inject.Provider {

    public static SupportViewModel newInstance() {
        return new SupportViewModel();
    }
}
