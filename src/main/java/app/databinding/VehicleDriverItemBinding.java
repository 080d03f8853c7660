/*
 * Wraps one inflated vehicle_driver_item row so callers reach its driver-name text, call text and
 * edit image without repeated view searches. Either inflate overload builds the view tree and
 * passes it to bind. bind looks up the three children by id and throws a NullPointerException
 * naming the first one that is absent. getRoot returns the LinearLayout at the top of the layout.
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
 * Binding of vehicle_driver_item, one driver with call and edit buttons.
 */
public final class VehicleDriverItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView callButton;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final ImageView editButton;

  private VehicleDriverItemBinding(@NonNull LinearLayout rootView, @NonNull TextView callButton, @NonNull TextView driverName, @NonNull ImageView editButton) {
    this.rootView = rootView;
    this.callButton = callButton;
    this.driverName = driverName;
    this.editButton = editButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDriverItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless: the root gets no layout params from a parent and is not attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDriverItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates against parent without attaching, so parent still supplies layout params; the view
    // is added to parent only when attachToParent asks for it.
    View root = inflater.inflate(R.layout.vehicle_driver_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDriverItemBinding bind(@NonNull View rootView) {
    // Holds the id being sought, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.call_button;
      TextView callButton = ViewBindings.findChildViewById(rootView, id);
      if (callButton == null) {
        break missingId;
      }

      id = R.id.driver_name;
      TextView driverName = ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.edit_button;
      ImageView editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException.
      return new VehicleDriverItemBinding((LinearLayout) rootView, callButton, driverName, editButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
