/*
 * Wraps a layout with a RelativeLayout root and exposes its close text view and toolbar. Both
 * inflate and inflateAndAttach end in bind, and bind can also take a root the caller already
 * holds; bind throws if either child is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class DisconnectViolationBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnClose;

  @NonNull
  public final Toolbar myToolbar;

  private DisconnectViolationBinding(@NonNull final RelativeLayout rootView,
      @NonNull final TextView btnClose, @NonNull final Toolbar myToolbar) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.myToolbar = myToolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DisconnectViolationBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params derived from a parent and is attached
    // nowhere.
    return inflateAndAttach(inflater, null, false);
  }

  @NonNull
  public static DisconnectViolationBinding inflateAndAttach(
      @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent supply layout params while attaching
    // is left to the next step, so parent must be non-null whenever attachToParent is true.
    final View root = inflater.inflate(R.layout.btry_disconnect_voilation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DisconnectViolationBinding bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.btn_close;
      final TextView btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      final Toolbar myToolbar = ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, even after both children
      // were found.
      return new DisconnectViolationBinding((RelativeLayout) rootView, btnClose, myToolbar);
    }
    // If only my_toolbar is absent, id still holds its value when the break fires, so the message
    // names that resource in package:type/entry form.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
