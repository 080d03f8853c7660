/*
 * Declares a single method that takes a TicketChatActivity to be injected.
 */
package app.ticket.ui;

import com.renlavel.gps.tracker.support.TicketChatActivity;

public interface TicketChatActivityBinder {
    void injectTicketChatActivity(TicketChatActivity activity);
}
