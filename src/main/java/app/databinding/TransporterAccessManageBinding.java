/*
 * Gives typed access to fragment_transporter_access_manage: the roles RecyclerView and the save
 * view. The inflate overloads inflate the layout, attach it when asked, and then call bind. bind
 * looks both children up by id and builds the object through the private constructor. If either
 * child is missing, bind throws a NullPointerException that names its id.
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
 * Binding of fragment_transporter_access_manage: the role switches of a transporter and a save
 * button.
 */
public final class TransporterAccessManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rolesRecyclerView;

  /**
   * Typed as TextView, so only TextView and View methods are reachable through this field.
   */
  @NonNull
  public final TextView saveButton;

  private TransporterAccessManageBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rolesRecyclerView, @NonNull TextView saveButton) {
    this.rootView = rootView;
    this.rolesRecyclerView = rolesRecyclerView;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransporterAccessManageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransporterAccessManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attach set to false, so bind always receives the layout root itself; attaching
    // happens below. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_transporter_access_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransporterAccessManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only roles_recycler_view is reported, because the lookups stop
      // at the first null.
      id = R.id.roles_recycler_view;
      RecyclerView rolesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (rolesRecyclerView == null) {
        break missingId;
      }

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new TransporterAccessManageBinding((LinearLayout) rootView, rolesRecyclerView, saveButton);
    }
    // Reached only through a break; getResourceName expands id to its full package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
