/*
 * Chooses the row layout for each ticket message in the user-side chat, while MessageTypeAdapter
 * keeps the message list and receives the context.
 */
package app.ticket.ui;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class UserMessageAdapter extends MessageTypeAdapter
{
    @Override
    public int getItemViewType(final int n) {
        final List<TicketDescriptionData> messages = this.getMessages();
        final TicketDescriptionData message = (messages != null) ? messages.get(n) : null;
        boolean userMsg;
        if (message != null && message.isUserMsg()) {
            userMsg = true;
        }
        else {
            userMsg = false;
        }
        // The user's own messages map to the received type, and every other case, including a null
        // list or entry, maps to sent. This is the reverse of AdminMessageAdapter.
        return userMsg ? UserMessageAdapter.viewTypes.getReceivedViewType() : UserMessageAdapter.viewTypes.getSentViewType();
    }

    public UserMessageAdapter(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
    }
}
