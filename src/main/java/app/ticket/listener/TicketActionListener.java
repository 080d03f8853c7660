package app.ticket.listener;

import com.renlavel.gps.tracker.model.TicketDetailData;

/**
 * Told what the user does with a ticket row: a tap opens it, and the row's popup menu deletes
 * (by id), closes or reopens it. RaisedAnsweredTicketsActivity implements it.
 */
public interface TicketActionListener {
    void onTicketClick(TicketDetailData ticket);

    void onCloseTicket(TicketDetailData ticket);

    void onDeleteTicket(String ticketId);

    void onReopenTicket(TicketDetailData ticket);
}
