/*
 * View-binding holder for a LinearLayout row with a role-name text and a SwitchCompat. bind looks
 * both up by id, name first, and either builds the holder or throws, naming the first missing id.
 * inflate inflates detached, optionally adds the root to the parent and then binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of role_item, one role of the transporter access list with its switch.
 */
public final class RoleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView roleName;

  /**
   * This is androidx.appcompat's SwitchCompat, not the framework Switch; a framework Switch under
   * role_switch would fail the cast in bind.
   */
  @NonNull
  public final SwitchCompat roleSwitch;

  private RoleItemBinding(@NonNull LinearLayout rootView, @NonNull TextView roleName, @NonNull SwitchCompat roleSwitch) {
    this.rootView = rootView;
    this.roleName = roleName;
    this.roleSwitch = roleSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false returns the row root itself, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.role_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.role_name;
      TextView roleName = ViewBindings.findChildViewById(rootView, id);
      if (roleName == null) {
        break missingId;
      }

      id = R.id.role_switch;
      SwitchCompat roleSwitch = ViewBindings.findChildViewById(rootView, id);
      if (roleSwitch == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException.
      return new RoleItemBinding((LinearLayout) rootView, roleName, roleSwitch);
    }
    // id is the lookup that broke out: role_name if that view was missing, otherwise role_switch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
