/*
 * Binds a vehicle list screen made of a toolbar and a content frame inside a RelativeLayout root.
 * inflate and inflateInto build the view tree and pass it to bind. bind looks up both children by
 * id and throws an exception naming the first missing one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

public final class VehicleListBinding2 {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final FrameLayout vehicleContentFrame;

  private VehicleListBinding2(@NonNull RelativeLayout root, @NonNull Toolbar myToolbar,
      @NonNull FrameLayout vehicleContentFrame) {
    this.root = root;
    this.myToolbar = myToolbar;
    this.vehicleContentFrame = vehicleContentFrame;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static VehicleListBinding2 bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.vehicle_content_frame;
      FrameLayout vehicleContentFrame = (FrameLayout) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (vehicleContentFrame == null) {
        break missingId;
      }

      return new VehicleListBinding2((RelativeLayout) rootView, myToolbar, vehicleContentFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static VehicleListBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no parent layout params until the caller
    // adds it somewhere.
    return inflateInto(inflater, null, false);
  }

  @NonNull
  public static VehicleListBinding2 inflateInto(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup container, boolean attachToContainer) {
    // Always inflated with attachToRoot false, so the returned view is the layout's own root
    // rather than the container, which is what bind needs; the container still supplies layout
    // params.
    View root = inflater.inflate(R.layout.vehicle_list_activity, container, false);
    if (attachToContainer) {
      // container must be non-null when attachToContainer is true, or addView throws
      // NullPointerException.
      container.addView(root);
    }
    return bind(root);
  }
}
