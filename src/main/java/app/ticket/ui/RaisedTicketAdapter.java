/*
 * Lists raised support tickets in a RecyclerView, one row per entry of the visible list kept by
 * TicketListAdapter. onCreateViewHolder wraps each inflated row in RaisedTicketViewHolder, and
 * onBindViewHolder fills in the id, the localized type and a status badge. A closed ticket also
 * gets a reopen entry in the row's popup menu. Taps go to the listener held by the base class, and
 * long presses copy the shown ticket id through copyToClipboard.
 */
package app.ticket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.enums.TicketType;
import com.renlavel.gps.tracker.model.TicketDetailData;

import app.databinding.ItemRaisedTicketBinding;
import app.ticket.listener.TicketActionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class RaisedTicketAdapter extends TicketListAdapter {

    /**
     * Both lists start empty, so getItemCount is zero until the base class is given tickets.
     */
    public RaisedTicketAdapter(Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        setContext(mContext);
        setSourceTickets(new ArrayList<>());
        setVisibleTickets(new ArrayList<>());
    }

    @NonNull
    @Override
    public RaisedTicketViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // layout params.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.raise_ticket_detail_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new RaisedTicketViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List<TicketDetailData> visibleTickets = getVisibleTickets();
        // A null visible list counts as zero rows rather than failing.
        return (visibleTickets == null) ? 0 : visibleTickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        List<TicketDetailData> visibleTickets = getVisibleTickets();
        // Every getter call below is guarded, so a null ticket leaves the id empty and passes null
        // to the type and status lookups.
        TicketDetailData ticketDetailData = (visibleTickets != null) ? visibleTickets.get(position) : null;

        // The cast relies on this adapter's onCreateViewHolder creating only
        // RaisedTicketViewHolder rows.
        RaisedTicketViewHolder viewHolder = (RaisedTicketViewHolder) holder;
        viewHolder.getBinding().tvTicketId.setText((ticketDetailData != null) ? ticketDetailData.getId() : null);
        viewHolder.getBinding().tvType.setText(TicketType.Companion.getLocalizedType(getContext(), (ticketDetailData != null) ? ticketDetailData.getType() : null));

        ImageView ivContext = viewHolder.getBinding().ivContext;
        Intrinsics.checkNotNullExpressionValue(ivContext, "viewHolder.binding.ivContext");

        // The menu is built from the context icon and this ticket, and the status switch below
        // adds its entries.
        PopupMenu popupMenu = createPopupMenu(ivContext, ticketDetailData);

        TicketStatus status = TicketStatus.Companion.getStatus((ticketDetailData != null) ? ticketDetailData.getStatus() : null);
        // The status views are cleared first, so an unknown or null status shows no badge, no
        // status text and no menu icon.
        viewHolder.getBinding().ivContext.setVisibility(View.GONE);
        viewHolder.getBinding().tvStatus.setBackgroundResource(0);
        viewHolder.getBinding().tvStatus.setText(null);
        if (status != null) {
            switch (status) {
                case PENDING:
                    viewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    viewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_pending);
                    // Missing resources give an empty label here and a null label in the other
                    // cases, and both leave the badge without text.
                    viewHolder.getBinding().tvStatus.setText((getContext().getResources() != null) ? getContext().getResources().getString(R.string.pending) : "");
                    break;
                case CLOSED:
                    viewHolder.getBinding().ivContext.setVisibility(View.VISIBLE);
                    // Only a closed ticket gets a menu entry, reopen with id 3, and it is the only
                    // status that shows the menu icon.
                    popupMenu.getMenu().add(0, 3, 0, getContext().getResources() != null ? getContext().getResources().getString(R.string.reopen) : null);
                    viewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_closed);
                    viewHolder.getBinding().tvStatus.setText((getContext().getResources() != null) ? getContext().getResources().getString(R.string.closed) : null);
                    break;
                case ANSWERED:
                    viewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    viewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_response);
                    viewHolder.getBinding().tvStatus.setText((getContext().getResources() != null) ? getContext().getResources().getString(R.string.answered) : null);
                    break;
            }
        }

        // The listener is read at tap time, not at bind time, so one set after binding still gets
        // the click, with the ticket captured in this bind.
        viewHolder.getBinding().itemContainer.setOnClickListener(v -> {
            TicketActionListener listener = getListener();
            if (listener != null) {
                listener.onTicketClick(ticketDetailData);
            }
        });

        viewHolder.getBinding().itemContainer.setOnLongClickListener(v -> {
            // Copies whatever tvTicketId shows, which is empty text for a null ticket. Returning
            // true also keeps the tap listener from running when the press ends.
            String ticketId = viewHolder.getBinding().tvTicketId.getText().toString();
            copyToClipboard(ticketId);
            return true; // Return true to indicate that the long click is handled
        });
    }


    /**
     * Keeps one row's view binding, so rebinding a recycled row reuses views found once at
     * creation.
     */
    public final class RaisedTicketViewHolder extends RecyclerView.ViewHolder
    {
        private ItemRaisedTicketBinding binding;

        public RaisedTicketViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            ItemRaisedTicketBinding bind = ItemRaisedTicketBinding.bind(itemView);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final ItemRaisedTicketBinding getBinding() {
            return binding;
        }
    }
}
