/*
 * Binds a list of ticket messages to a RecyclerView, inflating chat_sent_item for view type 1 and
 * chat_received_item for any other type, including the adapter's default type 0. Each row shows
 * the message's msg as its text and its added value as its time. The list is held by reference,
 * and each setMessages call redraws every row.
 */
package app.ticket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renlavel.gps.tracker.model.TicketDescriptionData;
import com.rytmap.gps.R;

import java.util.List;

/**
 * Chat list of one support ticket. Each message is drawn as a sent bubble (right) or a received
 * bubble (left); the subclass decides which from the message's isUserMsg, because the client and
 * the support side see the same conversation from opposite ends.
 */
public abstract class MessageTypeAdapter extends RecyclerView.Adapter<MessageTypeAdapter.MessageViewHolder> {
    /**
     * Holds the two view-type constants, 1 for sent and 2 for received, that subclasses return and
     * onCreateViewHolder compares against.
     */
    public static final ViewTypes viewTypes = new ViewTypes();

    /**
     * Used only to get the LayoutInflater for new rows.
     */
    private final Context context;
    private List<TicketDescriptionData> messages;

    public static final class ViewTypes {
        private ViewTypes() {
        }

        public final int getSentViewType() {
            return 1;
        }

        public final int getReceivedViewType() {
            return 2;
        }
    }

    public MessageTypeAdapter(Context context) {
        this.context = context;
    }

    public final List<TicketDescriptionData> getMessages() {
        return this.messages;
    }

    public final void setMessages(List<TicketDescriptionData> messages) {
        this.messages = messages;
        // The whole list may have changed, so every row is rebound.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Before the first setMessages the list is null, so the adapter shows no rows and
        // onBindViewHolder never reads the null list.
        return this.messages != null ? this.messages.size() : 0;
    }

    @Override
    public MessageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == viewTypes.getSentViewType() ? R.layout.chat_sent_item : R.layout.chat_received_item;
        return new MessageViewHolder(LayoutInflater.from(this.context).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(MessageViewHolder holder, int position) {
        TicketDescriptionData message = this.messages.get(position);
        holder.messageText.setText(message.getMsg());
        holder.timeText.setText(message.getAdded());
    }

    public static final class MessageViewHolder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final TextView timeText;

        MessageViewHolder(View itemView) {
            super(itemView);
            // The same ids are looked up in both layouts, so each layout must contain
            // tv_chat_message and tv_chat_time.
            this.messageText = itemView.findViewById(R.id.tv_chat_message);
            this.timeText = itemView.findViewById(R.id.tv_chat_time);
        }
    }
}
