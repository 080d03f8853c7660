/*
 * Binds a driver row: a btn_call text view, the assigned vehicle and driver name texts, and the
 * root itself kept as the container. bind looks up the three texts by id in order and throws
 * NullPointerException naming the first one missing.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class VehicleDriverBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnCall;

  /**
   * The same object as the private rootView, since bind stores the cast root in both.
   */
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView tvAsignedVehicle;

  @NonNull
  public final TextView tvDriverName;

  private VehicleDriverBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCall,
      @NonNull LinearLayout container, @NonNull TextView tvAsignedVehicle,
      @NonNull TextView tvDriverName) {
    this.rootView = rootView;
    this.btnCall = btnCall;
    this.container = container;
    this.tvAsignedVehicle = tvAsignedVehicle;
    this.tvDriverName = tvDriverName;
  }

  @NonNull
  public static VehicleDriverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_call;
      TextView btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      // The root cast happens between lookups, so a root that is not a LinearLayout throws
      // ClassCastException here, before tv_asigned_vehicle is even searched.
      LinearLayout container = (LinearLayout) rootView;

      id = R.id.tv_asigned_vehicle;
      TextView tvAsignedVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvAsignedVehicle == null) {
        break missingId;
      }

      id = R.id.tv_driver_name;
      TextView tvDriverName = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverName == null) {
        break missingId;
      }

      return new VehicleDriverBinding((LinearLayout) rootView, btnCall, container,
          tvAsignedVehicle, tvDriverName);
    }
    // The resource name replaces the raw int id, so a missing name view gives a message ending in
    // id/tv_driver_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
