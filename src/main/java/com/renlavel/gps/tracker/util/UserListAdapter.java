/*
 * Lists user names in a RecyclerView and marks the one PrefUtils holds as the current user. The
 * adapter keeps the name list, a Context for inflating rows and the current user name, read once
 * at construction. Binding sets each row's name and shows or hides the marker icon. A tap on a row
 * passes the name at that row's position to the registered listener, if there is one.
 */
package com.renlavel.gps.tracker.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rytmap.gps.R;

import java.util.List;

import app.databinding.LoginedUserItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class UserListAdapter extends RecyclerView.Adapter {
    private UserListAdapter.OnUserSelectedListener listener;
    private List<String> items;
    private Context context;
    /**
     * Read only in the constructor and not refreshed by setItems, so a later login change shows
     * only once a new adapter is built.
     */
    private String selectedUser;

    public final void setListener(UserListAdapter.OnUserSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference and redraws every row; a null list makes the count 0.
     */
    public final void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    @Override
    public UserListAdapter.UserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's, using the parent
        // only for layout params.
        View view = LayoutInflater.from(this.context).inflate(R.layout.logined_user_item, parent, false);
        return new UserListAdapter.UserViewHolder(view);
    }

    @Override
    public int getItemCount() {
        List currentItems = this.items;
        return currentItems != null ? currentItems.size() : 0;
    }

    public void onBindViewHolder(UserListAdapter.UserViewHolder holder, int position) {
        List currentItems = this.items;
        String item = currentItems != null ? (String)currentItems.get(position) : null;
        TextView userName = holder.getBinding().tvUserName;
        List itemList = this.items;
        userName.setText(itemList != null ? (String)itemList.get(position) : null);
        // Marks the user who is currently logged in.
        ImageView currentUserIcon;
        if (Intrinsics.areEqual(this.selectedUser, item)) {
            currentUserIcon = holder.getBinding().ivCurrentUser;
            currentUserIcon.setVisibility(View.VISIBLE);
        } else {
            currentUserIcon = holder.getBinding().ivCurrentUser;
            // INVISIBLE, not GONE, keeps the icon's space in the row.
            currentUserIcon.setVisibility(View.INVISIBLE);
        }

        // The position is captured at bind time; on a tap, the name is looked up again in the
        // current list at that position.
        holder.getBinding().container.setOnClickListener((view) -> onItemClick(UserListAdapter.this, position, view));
    }

    /**
     * Does nothing without a listener; with a null list, the listener receives null.
     */
    private static final void onItemClick(UserListAdapter adapter, int position, View it) {
        UserListAdapter.OnUserSelectedListener selectedListener = adapter.listener;
        if (selectedListener != null) {
            List currentItems = adapter.items;
            String userId;
            if (currentItems != null) {
                userId = (String)currentItems.get(position);
            } else {
                userId = null;
            }

            selectedListener.onUserSelected(userId);
        }

    }

    public UserListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
        PrefUtils.Companion companion = PrefUtils.companion;
        this.selectedUser = companion.getUserName();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Bridge for the raw Adapter type: every holder it receives comes from onCreateViewHolder,
        // so the cast holds.
        this.onBindViewHolder((UserListAdapter.UserViewHolder)holder, position);
    }

    public interface OnUserSelectedListener {
        void onUserSelected(String userId);
    }

    public final class UserViewHolder extends RecyclerView.ViewHolder {
        private LoginedUserItemBinding binding;

        public final LoginedUserItemBinding getBinding() {
            return this.binding;
        }

        public UserViewHolder(View itemView) {
            super(itemView);
            LoginedUserItemBinding itemBinding = LoginedUserItemBinding.bind(itemView);
            this.binding = itemBinding;
        }
    }
}
