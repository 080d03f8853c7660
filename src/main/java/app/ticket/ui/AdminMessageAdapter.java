/*
 * Chooses the row layout for each ticket message in the admin-side chat, while MessageTypeAdapter
 * keeps the message list and receives the context.
 */
package app.ticket.ui;

import android.content.Context;

import com.renlavel.gps.tracker.model.TicketDescriptionData;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AdminMessageAdapter extends MessageTypeAdapter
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
        // The user's own messages map to the sent type, and every other case, including a null
        // list or entry, maps to received. UserMessageAdapter uses the reverse mapping.
        return userMsg ? AdminMessageAdapter.viewTypes.getSentViewType() : AdminMessageAdapter.viewTypes.getReceivedViewType();
    }

    public AdminMessageAdapter(final Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "mContext");
    }
}
