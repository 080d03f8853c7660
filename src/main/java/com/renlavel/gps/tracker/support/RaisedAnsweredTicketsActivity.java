/*
 * Lists support tickets in one of two modes chosen by getTicketType(). "raisedtickets" uses
 * RaisedTicketAdapter with the raise-ticket button shown; any other value uses
 * TicketAnsweredAdapter and hides that button. The status buttons filter the adapter, ticket
 * actions show the loading animation and pass the ticket id to the view model, and updateTickets
 * refreshes the count labels. Clicking a ticket opens TicketChatActivity.
 */
package com.renlavel.gps.tracker.support;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.enums.TicketStatus;
import com.renlavel.gps.tracker.model.TicketDetailData;
import com.renlavel.gps.tracker.util.AppConstants;

import app.databinding.SupportActivityBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.ticket.listener.TicketActionListener;

import app.ticket.ui.RaisedTicketAdapter;
import app.ticket.ui.TicketAnsweredAdapter;
import app.ticket.ui.TicketListAdapter;

public class RaisedAnsweredTicketsActivity extends BaseRaisedAnsweredTicketsActivity implements TicketActionListener, View.OnClickListener {
    /**
     * Routes all five buttons to this activity's onClick, which tells them apart by view id; the
     * binding must be set before this runs.
     */
    private final void bindClickListeners() {
        getBinding().btnAll.setOnClickListener(this);
        getBinding().btnEnquire.setOnClickListener(this);
        getBinding().btnResponse.setOnClickListener(this);
        getBinding().btnComplete.setOnClickListener(this);
        getBinding().btnRaiseTicket.setOnClickListener(this);
    }

    /**
     * Each getSupportActionBar() result is checked for null on its own, and the navigation button
     * closes the screen through onNavigationClicked.
     */
    private final void setupToolbar(String title) {
        setSupportActionBar(getBinding().toolbarLayout.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbarLayout.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarLayout.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                RaisedAnsweredTicketsActivity.onNavigationClicked(RaisedAnsweredTicketsActivity.this, view);
            }
        });
    }

    private static final void onNavigationClicked(RaisedAnsweredTicketsActivity raisedAnsweredTicketsActivity, View view) {
        raisedAnsweredTicketsActivity.finish();
    }

    @Override
    public void onCloseTicket(TicketDetailData ticket) {
        getLoadingAnimation().show();
        // A null ticket sends a null id to closeTicket rather than skipping the call.
        getViewModel().closeTicket(ticket != null ? ticket.getId() : null);
    }

    @Override
    public void onDeleteTicket(String ticket) {
        getLoadingAnimation().show();
        // Unlike close and reopen, this receives the id string directly and passes it on
        // unchanged.
        getViewModel().deleteTicket(ticket);
    }

    // Opens the ticket's chat, marking whether the client or support side opened it.
    @Override
    public void onTicketClick(TicketDetailData ticket) {
        Intent intent = new Intent(this, TicketChatActivity.class);
        // Answered mode and any unrecognised type both fall to "support".
        String from = Intrinsics.areEqual(getTicketType(), "raisedtickets") ? "client" : "support";
        intent.putExtra(AppConstants.instance.getFromKey(), from);
        // A null ticket puts a null id extra.
        intent.putExtra(AppConstants.instance.getTicketIdKey(), ticket != null ? ticket.getId() : null);
        startActivity(intent);
    }

    protected final void showRaiseTicketDialog() {
        RaiseTicketFragment.Companion.newInstance().show(getSupportFragmentManager(), "raise ticket");
    }

    @Override
    public void onReopenTicket(TicketDetailData ticket) {
        getLoadingAnimation().show();
        getViewModel().reopenTicket(ticket != null ? ticket.getId() : null);
    }

    // Shows the total and the per-status ticket counts.
    @Override
    public void updateTickets(List<TicketDetailData> tickets) {
        if (tickets != null) {
            // Pending, answered and closed are counted apart from the total, so statuses outside
            // those three raise only the total. For example, five tickets with two pending, one
            // answered, one closed and one of another status make the labels read 5, 2, 1, 1. A
            // null list leaves every label unchanged.
            int size = tickets.size();
            int pending = 0;
            int answered = 0;
            int closed = 0;
            for (TicketDetailData ticket : tickets) {
                // A null entry passes a null status to getStatus instead of being skipped.
                TicketStatus status = TicketStatus.Companion.getStatus(ticket != null ? ticket.getStatus() : null);
                if (status == TicketStatus.PENDING) {
                    pending++;
                } else if (status == TicketStatus.CLOSED) {
                    closed++;
                } else if (status == TicketStatus.ANSWERED) {
                    answered++;
                }
            }
            getBinding().tvAllCount.setText("" + size);
            getBinding().tvEnquireCount.setText("" + pending);
            getBinding().tvResponseCount.setText("" + answered);
            getBinding().tvCompleteCount.setText("" + closed);
        }
    }

    // Filters the list by status, or opens the raise-ticket dialog.
    @Override
    public void onClick(View v) {
        TicketListAdapter adapter;
        TicketStatus ticketStatus;
        // A null view gives a null id, which matches no branch and falls to the plain return.
        Integer viewId = v != null ? Integer.valueOf(v.getId()) : null;
        if (viewId != null && viewId.intValue() == R.id.btn_all) {
            adapter = getTicketsAdapter();
            ticketStatus = TicketStatus.ALL;
        } else if (viewId != null && viewId.intValue() == R.id.btn_enquire) {
            adapter = getTicketsAdapter();
            ticketStatus = TicketStatus.PENDING;
        } else if (viewId != null && viewId.intValue() == R.id.btn_response) {
            adapter = getTicketsAdapter();
            ticketStatus = TicketStatus.ANSWERED;
        } else if (viewId != null && viewId.intValue() == R.id.btn_complete) {
            adapter = getTicketsAdapter();
            ticketStatus = TicketStatus.CLOSED;
        } else if (viewId == null || viewId.intValue() != R.id.btn_raise_ticket) {
            return;
        } else {
            showRaiseTicketDialog();
            return;
        }
        // Only the four filter branches reach here, each having set both adapter and status.
        adapter.filterByStatus(ticketStatus);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SupportActivityBinding binding = SupportActivityBinding.inflate(getLayoutInflater());
        setBinding(binding);
        // The binding must be set before bindClickListeners and setupToolbar, which both read it.
        setContentView(getBinding().getRoot());
        bindClickListeners();
        if (Intrinsics.areEqual(getTicketType(), "raisedtickets")) {
            String title = getString(R.string.raise_ticket);
            setupToolbar(title);
            setTicketsAdapter(new RaisedTicketAdapter(this));
        } else {
            setTicketsAdapter(new TicketAnsweredAdapter(this));
            String title = getString(R.string.ans_ticket);
            setupToolbar(title);
            // Gone removes the raise button from the layout in answered mode.
            getBinding().btnRaiseTicket.setVisibility(View.GONE);
        }
        // Runs after either branch has stored an adapter, so both modes get this listener and the
        // same adapter is attached to the list.
        getTicketsAdapter().setListener(this);
        getBinding().rvTickets.setLayoutManager(new LinearLayoutManager(this));
        getBinding().rvTickets.setAdapter(getTicketsAdapter());
        // Called last, once the adapter is attached to the list.
        reloadTickets();
    }
}
