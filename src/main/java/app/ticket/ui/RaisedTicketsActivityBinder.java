/*
 * Declares a single method that takes a RaisedAnsweredTicketsActivity to be injected.
 */
package app.ticket.ui;

import com.renlavel.gps.tracker.support.RaisedAnsweredTicketsActivity;

public interface RaisedTicketsActivityBinder {
    void injectRaisedAnsweredTicketsActivity(RaisedAnsweredTicketsActivity activity);
}
