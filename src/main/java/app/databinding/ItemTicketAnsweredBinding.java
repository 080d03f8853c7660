/*
 * Binds an answered-ticket row and exposes its container, context icon and eight text views for
 * the ticket, its creator and its dates. inflate builds the tree from its layout and passes the
 * root to bind. bind resolves the ten children in a fixed order and either returns the binding or
 * throws an exception naming the first id it could not find. getRoot gives callers the
 * LinearLayout root through ViewBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of ticket_ans_item_layout, one answered support ticket with its creator and dates.
 */
public final class ItemTicketAnsweredBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivContext;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvCreatedBy;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPhoneNo;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvUpdated;

  private ItemTicketAnsweredBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull ImageView ivContext, @NonNull TextView tvAdded, @NonNull TextView tvCreatedBy, @NonNull TextView tvEmail, @NonNull TextView tvPhoneNo, @NonNull TextView tvStatus, @NonNull TextView tvTicketId, @NonNull TextView tvType, @NonNull TextView tvUpdated) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivContext = ivContext;
    this.tvAdded = tvAdded;
    this.tvCreatedBy = tvCreatedBy;
    this.tvEmail = tvEmail;
    this.tvPhoneNo = tvPhoneNo;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvType = tvType;
    this.tvUpdated = tvUpdated;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTicketAnsweredBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTicketAnsweredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done after inflating. When attachToParent is true, a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.ticket_ans_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTicketAnsweredBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and a null result breaks out. At the throw, id is always the
    // first missing child in this order.
    missingId: {
      // The container is a descendant of the root, not the root itself. findChildViewById never
      // matches the root.
      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_context;
      // The icon must be an ImageView. The remaining eight lookups go tv_added, tv_created_by,
      // tv_email, tv_phone_no, tv_status, tv_ticket_id, tv_type, then tv_updated.
      ImageView ivContext = ViewBindings.findChildViewById(rootView, id);
      if (ivContext == null) {
        break missingId;
      }

      id = R.id.tv_added;
      TextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_created_by;
      TextView tvCreatedBy = ViewBindings.findChildViewById(rootView, id);
      if (tvCreatedBy == null) {
        break missingId;
      }

      id = R.id.tv_email;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tv_phone_no;
      TextView tvPhoneNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNo == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_ticket_id;
      TextView tvTicketId = ViewBindings.findChildViewById(rootView, id);
      if (tvTicketId == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_updated;
      TextView tvUpdated = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdated == null) {
        break missingId;
      }

      // All ten children are present here. The root is cast last, so a root of the wrong type
      // fails with ClassCastException, not with the missing-id message.
      return new ItemTicketAnsweredBinding((LinearLayout) rootView, itemContainer, ivContext, tvAdded, tvCreatedBy, tvEmail, tvPhoneNo, tvStatus, tvTicketId, tvType, tvUpdated);
    }
    // If tv_email and tv_updated are both missing, id holds R.id.tv_email, since its lookup comes
    // first. The message then ends in id/tv_email.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
