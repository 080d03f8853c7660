/*
 * Gives direct access to the three child views of one saved-user row, found once when the binding
 * is made. inflate builds the row from logined_user_item and passes it to bind, which checks each
 * child in turn and throws a NullPointerException naming the first missing one; the root itself
 * must be a LinearLayout.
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
 * Binding of logined_user_item, one saved user of the switch-user list.
 */
public final class LoginedUserItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Child LinearLayout with id container, separate from the root, which is reached through getRoot
   * instead.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView ivCurrentUser;

  @NonNull
  public final TextView tvUserName;

  private LoginedUserItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container, @NonNull ImageView ivCurrentUser, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.container = container;
    this.ivCurrentUser = ivCurrentUser;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginedUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true the row is added to parent after inflation, so parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.logined_user_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginedUserItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so a break out of this block means that view was not
    // found.
    missingId: {
      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.iv_current_user;
      ImageView ivCurrentUser = ViewBindings.findChildViewById(rootView, id);
      if (ivCurrentUser == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root is not a LinearLayout.
      return new LoginedUserItemBinding((LinearLayout) rootView, container, ivCurrentUser, tvUserName);
    }
    // The resource name, of the form package:id/name, tells which of the three ids was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
