/*
 * Holds three text views of a row layout whose root is a LinearLayout. bind looks up the client,
 * transporter and vehicle ids in that order and throws, naming the first id that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class ItemVehicleInfoBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clientView;

  @NonNull
  public final TextView transporterView;

  @NonNull
  public final TextView vehicleView;

  private ItemVehicleInfoBinding(@NonNull LinearLayout rootView, @NonNull TextView clientView,
      @NonNull TextView transporterView, @NonNull TextView vehicleView) {
    this.rootView = rootView;
    this.clientView = clientView;
    this.transporterView = transporterView;
    this.vehicleView = vehicleView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Needs a view that is already inflated, because nothing here inflates one. The root is cast to
   * LinearLayout, and a root of another type throws ClassCastException.
   */
  @NonNull
  public static ItemVehicleInfoBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.client_view;
      TextView clientView = ViewBindings.findChildViewById(rootView, id);
      if (clientView == null) {
        break missingId;
      }

      id = R.id.transpoter_view;
      TextView transporterView = ViewBindings.findChildViewById(rootView, id);
      if (transporterView == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      TextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      return new ItemVehicleInfoBinding((LinearLayout) rootView, clientView, transporterView,
          vehicleView);
    }
    // Reached only through a break, and id names the first view the lookup could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
