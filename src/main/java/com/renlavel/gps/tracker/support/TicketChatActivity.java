/*
 * Shows the chat for one support ticket. onCreate inflates the binding and sets a "chat" toolbar
 * whose back button finishes the activity. It wires the send and mic buttons to onClick, attaches
 * getChatAdapter() to the recycler view and then calls loadMessages. The send button passes the
 * trimmed text to sendMessage and clears the field.
 */
package com.renlavel.gps.tracker.support;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.rytmap.gps.R;

import app.databinding.ActivityTicketChatBinding;

public final class TicketChatActivity extends BaseTicketChatActivity implements View.OnClickListener {
    /**
     * Both buttons share onClick, so they are told apart there by view id.
     */
    private final void bindClickListeners() {
        getBinding().tvSend.setOnClickListener(this);
        getBinding().btnMic.setOnClickListener(this);
    }

    /**
     * Each getSupportActionBar() result is null-checked; a navigation click finishes the activity.
     */
    private final void setupToolbar() {
        setSupportActionBar(getBinding().toolbarContainer.myToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getResources().getString(R.string.chat));
        }
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        getBinding().toolbarContainer.myToolbar.setNavigationIcon(R.drawable.back_action);
        getBinding().toolbarContainer.myToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                TicketChatActivity.onNavigationClicked(TicketChatActivity.this, view);
            }
        });
    }

    private static final void onNavigationClicked(TicketChatActivity ticketChatActivity, View view) {
        ticketChatActivity.finish();
    }

    // Sends the trimmed message, or asks for text when the field is empty.
    @Override
    public void onClick(View view) {
        boolean isEmpty = false;
        // A null view or any other id ends the method with no action.
        if (view != null && view.getId() == R.id.tv_btn_send) {
            if (getBinding().etMessage.getText().toString().trim().length() == 0) {
                isEmpty = true;
            }
            if (!isEmpty) {
                sendMessage(getBinding().etMessage.getText().toString().trim());
                // The field is cleared only on the send path after sendMessage returns; an empty
                // field is left as is and gets the toast instead.
                getBinding().etMessage.setText("");
                return;
            }
            Toast.makeText(this, getResources().getString(R.string.chat_msg), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTicketChatBinding binding = ActivityTicketChatBinding.inflate(getLayoutInflater());
        setBinding(binding);
        // The binding is set before setupToolbar and bindClickListeners, which both read it.
        setContentView(getBinding().getRoot());
        setupToolbar();
        bindClickListeners();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setStackFromEnd(true);
        getBinding().chatRecyclerView.setLayoutManager(linearLayoutManager);
        getBinding().chatRecyclerView.setAdapter(getChatAdapter());
        // Called last, after the recycler view has its layout manager and adapter.
        loadMessages();
    }
}
