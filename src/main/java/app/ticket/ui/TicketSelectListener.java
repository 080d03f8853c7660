/*
 * Declares a single method that takes a RaiseTicketFragment to be injected.
 */
package app.ticket.ui;

import com.renlavel.gps.tracker.support.RaiseTicketFragment;

public interface TicketSelectListener {
    void injectRaiseTicketFragment(RaiseTicketFragment fragment);
}
