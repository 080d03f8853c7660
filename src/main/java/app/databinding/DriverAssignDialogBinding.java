/*
 * Wraps the driver_assign_dialog layout so callers get its close icon, driver list and assign
 * button as typed fields; inflate builds the view tree and passes it to bind, which checks the
 * three children in order and fails on the first absent one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of driver_assign_dialog, the dialog that assigns a driver to a vehicle: a close icon,
 * the driver list and the assign button.
 */
public final class DriverAssignDialogBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button assignDriverButton;

  private DriverAssignDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeButton,
      @NonNull RecyclerView recyclerView, @NonNull Button assignDriverButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.assignDriverButton = assignDriverButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverAssignDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverAssignDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so the returned view is the layout root that bind expects; with
    // attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.driver_assign_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverAssignDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id set to the id just tried; only the
    // return at its end leaves normally.
    missingId: {
      id = R.id.close_button;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.assign_driver_button;
      Button assignDriverButton = ViewBindings.findChildViewById(rootView, id);
      if (assignDriverButton == null) {
        break missingId;
      }

      // All three lookups passed; the root must be a LinearLayout or the cast throws
      // ClassCastException.
      return new DriverAssignDialogBinding((LinearLayout) rootView, closeButton, recyclerView,
          assignDriverButton);
    }
    // For example, if close_button and recycler_view exist but assign_driver_button does not, id
    // holds the button's id and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
