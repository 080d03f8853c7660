/*
 * Gives direct access to the add-user text view and the user list of the switch-user dialog.
 * inflate builds the tree from logined_users_dialog_layout and passes its root to bind, which
 * looks up both children and throws a NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of logined_users_dialog_layout, the switch-user dialog: saved users and an add button.
 */
public final class LoginedUsersDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addUserButton;

  /**
   * Found by id like the other child; this binding sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView usersRecyclerView;

  private LoginedUsersDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView addUserButton, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.addUserButton = addUserButton;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginedUsersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginedUsersDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the view is added to parent only when attachToParent asks for
    // it, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.logined_users_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginedUsersDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Two lookups in a fixed order; if both views are missing only add_user_button is reported,
    // because the block is left at the first failure.
    missingId: {
      id = R.id.add_user_button;
      TextView addUserButton = ViewBindings.findChildViewById(rootView, id);
      if (addUserButton == null) {
        break missingId;
      }

      id = R.id.users_recycler_view;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a LinearLayout.
      return new LoginedUsersDialogLayoutBinding((LinearLayout) rootView, addUserButton, usersRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
