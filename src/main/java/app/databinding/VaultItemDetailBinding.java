/*
 * Holds typed references to the activity_vault_item_detail layout: a large image, a toolbar and a
 * detail text. inflate builds the layout and passes its root to bind. bind finds the three
 * children by id and throws NullPointerException naming the first one absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class VaultItemDetailBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLarge;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final TextView tvDetail;

  private VaultItemDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLarge,
      @NonNull Toolbar myToolbar, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.ivLarge = ivLarge;
    this.myToolbar = myToolbar;
    this.tvDetail = tvDetail;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VaultItemDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout parameters until it is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VaultItemDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root, which bind needs; a
    // parent, when given, still shapes the layout parameters.
    View root = inflater.inflate(R.layout.activity_vault_item_detail, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VaultItemDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves the missing one, checked in the order
    // iv_large, my_toolbar, tv_detail, for the message below.
    missingId: {
      id = R.id.iv_large;
      ImageView ivLarge = ViewBindings.findChildViewById(rootView, id);
      if (ivLarge == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; the root must be a RelativeLayout.
      return new VaultItemDetailBinding((RelativeLayout) rootView, ivLarge, myToolbar, tvDetail);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
