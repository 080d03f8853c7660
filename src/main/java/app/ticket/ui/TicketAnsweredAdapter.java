/*
 * Lists support tickets in a RecyclerView with more detail than RaisedTicketAdapter: creator,
 * phone, email, and added and updated times besides the id, type and status. Rows come from the
 * visible list in TicketListAdapter. onCreateViewHolder wraps each inflated row in
 * AnsweredViewHolder, and onBindViewHolder fills it. The status decides the popup menu entries:
 * closed tickets get delete and reopen, answered tickets get close, and pending ones get none.
 * Taps go to the listener held by the base class, and long presses copy the shown ticket id.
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
import com.renlavel.gps.tracker.util.DateTimeUtils;
import com.renlavel.gps.tracker.util.PrefUtils;

import app.databinding.ItemTicketAnsweredBinding;
import app.ticket.listener.TicketActionListener;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public class TicketAnsweredAdapter extends TicketListAdapter {

    /**
     * Both lists start empty, so no rows show until tickets are set on the base class.
     */
    public TicketAnsweredAdapter(final Context mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        setContext(mContext);
        setSourceTickets(new ArrayList<>());
        setVisibleTickets(new ArrayList<>());
    }

    @Override
    public int getItemCount() {
        final List<TicketDetailData> visibleTickets = getVisibleTickets();
        // Only the visible list is counted, and a null list counts as zero rows.
        return (visibleTickets == null) ? 0 : visibleTickets.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int n) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final List<TicketDetailData> visibleTickets = getVisibleTickets();
        // With a null list the ticket is null, and every guarded getter below yields null instead
        // of throwing.
        final TicketDetailData ticketDetailData = (visibleTickets != null) ? visibleTickets.get(n) : null;
        // The cast relies on onCreateViewHolder creating only AnsweredViewHolder rows.
        final AnsweredViewHolder itemViewHolder = (AnsweredViewHolder)holder;
        itemViewHolder.getBinding().tvTicketId.setText((ticketDetailData != null) ? ticketDetailData.getId() : null);
        itemViewHolder.getBinding().tvCreatedBy.setText((ticketDetailData != null) ? ticketDetailData.getCreatedBy() : null);
        itemViewHolder.getBinding().tvPhoneNo.setText((ticketDetailData != null) ? ticketDetailData.getPhoneNo() : null);
        itemViewHolder.getBinding().tvEmail.setText((ticketDetailData != null) ? ticketDetailData.getEmail() : null);
        itemViewHolder.getBinding().tvType.setText((CharSequence)TicketType.Companion.getLocalizedType(getContext(), (ticketDetailData != null) ? ticketDetailData.getType() : null));
        // With the twelve-hour preference on, both timestamps go through DateTimeUtils. Otherwise
        // the raw values are shown.
        if (PrefUtils.companion.isTwelveHourTimeFormat()) {
            // getAdded goes through String.valueOf in both branches, while getUpdated is used as
            // returned.
            final String reformatDateTime = DateTimeUtils.reformatDateTime(String.valueOf((ticketDetailData != null) ? ticketDetailData.getAdded() : null));
            itemViewHolder.getBinding().tvAdded.setText((CharSequence)reformatDateTime);
            final String reformatDateTime2 = DateTimeUtils.reformatDateTime((ticketDetailData != null) ? ticketDetailData.getUpdated() : null);
            itemViewHolder.getBinding().tvUpdated.setText((CharSequence)reformatDateTime2);
        }
        else {
            itemViewHolder.getBinding().tvAdded.setText((CharSequence)String.valueOf((ticketDetailData != null) ? ticketDetailData.getAdded() : null));
            itemViewHolder.getBinding().tvUpdated.setText((CharSequence)((ticketDetailData != null) ? ticketDetailData.getUpdated() : null));
        }
        final ImageView ivContext = itemViewHolder.getBinding().ivContext;
        Intrinsics.checkNotNullExpressionValue((Object)ivContext, "itemViewHolder.binding.ivContext");
        // The status switch below adds this row's entries to the menu built from the context icon
        // and this ticket.
        final PopupMenu popupMenu = this.createPopupMenu(ivContext, ticketDetailData);
        final TicketStatus status = TicketStatus.Companion.getStatus((ticketDetailData != null) ? ticketDetailData.getStatus() : null);
        // The status views are cleared first, so an unrecognised or null status shows no badge,
        // no status text and no menu icon.
        itemViewHolder.getBinding().ivContext.setVisibility(View.GONE);
        itemViewHolder.getBinding().tvStatus.setBackgroundResource(0);
        itemViewHolder.getBinding().tvStatus.setText((CharSequence)null);
        if (status != null) {
            switch (status) {
                case CLOSED: {
                    // Menu item ids here are 1 for delete, 2 for close and 3 for reopen, and
                    // RaisedTicketAdapter also uses 3 for reopen. A closed ticket offers delete
                    // and reopen.
                    popupMenu.getMenu().add(0, 1, 0, (CharSequence) this.getContext().getResources().getString(R.string.delete));
                    popupMenu.getMenu().add(0, 3, 0, (CharSequence)this.getContext().getResources().getString(R.string.reopen));
                    itemViewHolder.getBinding().ivContext.setVisibility(View.VISIBLE);
                    itemViewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_closed);
                    itemViewHolder.getBinding().tvStatus.setText((CharSequence)this.getContext().getResources().getString(R.string.closed));
                    break;
                }
                case ANSWERED: {
                    // An answered ticket can only be closed from this menu, and unlike in
                    // RaisedTicketAdapter its menu icon is shown.
                    popupMenu.getMenu().add(0, 2, 0, (CharSequence)this.getContext().getResources().getString(R.string.close));
                    itemViewHolder.getBinding().ivContext.setVisibility(View.VISIBLE);
                    itemViewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_response);
                    itemViewHolder.getBinding().tvStatus.setText((CharSequence)this.getContext().getResources().getString(R.string.answered));
                    break;
                }
                case PENDING: {
                    // A pending ticket has no menu actions, so its icon is hidden.
                    itemViewHolder.getBinding().ivContext.setVisibility(View.GONE);
                    itemViewHolder.getBinding().tvStatus.setBackgroundResource(R.drawable.ticket_status_pending);
                    itemViewHolder.getBinding().tvStatus.setText((CharSequence)this.getContext().getResources().getString(R.string.pending));
                    break;
                }
            }
        }
        // getListener is called at tap time, so a listener attached after binding still gets the
        // click, with the ticket captured in this bind.
        itemViewHolder.getBinding().itemContainer.setOnClickListener(v -> {
            TicketActionListener listener = getListener();
            if (listener != null) {
                listener.onTicketClick(ticketDetailData);
            }
        });

        itemViewHolder.getBinding().itemContainer.setOnLongClickListener(v -> {
            // Copies the text shown in tvTicketId. Returning true also keeps the tap listener from
            // running when the press ends.
            String ticketId = itemViewHolder.getBinding().tvTicketId.getText().toString();
            copyToClipboard(ticketId);
            return true; // Return true to indicate that the long click is handled
        });
    }

    /**
     * Rows are inflated unattached because RecyclerView attaches them itself. The view type is
     * ignored, since every row uses one layout.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int n) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        final View inflate = LayoutInflater.from(getContext()).inflate(R.layout.ticket_ans_item_layout, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new AnsweredViewHolder(inflate);
    }

    /**
     * Keeps one row's view binding, so rebinding a recycled row reuses views found once at
     * creation.
     */
    public final class AnsweredViewHolder extends RecyclerView.ViewHolder
    {
        private ItemTicketAnsweredBinding binding;

        public AnsweredViewHolder(final View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            final ItemTicketAnsweredBinding bind = ItemTicketAnsweredBinding.bind(view);
            Intrinsics.checkNotNullExpressionValue(bind, "bind(itemView)");
            this.binding = bind;
        }

        public final ItemTicketAnsweredBinding getBinding() {
            return this.binding;
        }
    }
}
