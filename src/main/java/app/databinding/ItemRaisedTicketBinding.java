/*
 * Binds a raised-ticket row and gives references to its container, its context icon and three text
 * views. inflate makes the tree and bind resolves it. bind looks up each child in a fixed order
 * and throws on the first one missing. getRoot, from ViewBinding, returns the LinearLayout root.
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
 * Binding of raise_ticket_detail_item, one raised support ticket: id, type, status and the
 * context icon.
 */
public final class ItemRaisedTicketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final ImageView ivContext;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTicketId;

  @NonNull
  public final TextView tvType;

  private ItemRaisedTicketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout itemContainer, @NonNull ImageView ivContext, @NonNull TextView tvStatus, @NonNull TextView tvTicketId, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.ivContext = ivContext;
    this.tvStatus = tvStatus;
    this.tvTicketId = tvTicketId;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRaisedTicketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the row is not attached and has no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRaisedTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the layout params. If attachToParent is true, the parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.raise_ticket_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRaisedTicketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The container is looked up among the root's descendants. The root itself cannot match,
      // because findChildViewById only searches below it.
      id = R.id.item_container;
      LinearLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      id = R.id.iv_context;
      // The icon is read as an ImageView. A view with this id of an unrelated type would fail the
      // cast here.
      ImageView ivContext = ViewBindings.findChildViewById(rootView, id);
      if (ivContext == null) {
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

      // Five children have been found by this point, and the root is cast last.
      return new ItemRaisedTicketBinding((LinearLayout) rootView, itemContainer, ivContext, tvStatus, tvTicketId, tvType);
    }
    // id holds the first missing id in lookup order. If the container is missing, the message
    // names item_container even when other views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
