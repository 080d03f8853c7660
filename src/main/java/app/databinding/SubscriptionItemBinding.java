/*
 * Binds one expired-subscription row to its four text views: due date, start date, transporter and
 * vehicle. bind resolves each by id once and either returns a binding with every field non-null or
 * throws a NullPointerException naming the first id it could not find. Both inflate overloads
 * create the row and end in bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of subscription_expired_item, one vehicle of the expired-subscription report.
 */
public final class SubscriptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dueDateView;

  @NonNull
  public final TextView startDateView;

  @NonNull
  public final TextView transporterView;

  @NonNull
  public final TextView vehicleView;

  private SubscriptionItemBinding(@NonNull LinearLayout rootView, @NonNull TextView dueDateView, @NonNull TextView startDateView, @NonNull TextView transporterView, @NonNull TextView vehicleView) {
    this.rootView = rootView;
    this.dueDateView = dueDateView;
    this.startDateView = startDateView;
    this.transporterView = transporterView;
    this.vehicleView = vehicleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching while still using parent for layout params. A true
    // attachToParent then calls addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.subscription_expired_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run due_date_view, start_date_view, transporter_view, then vehicle_view, and id
    // tracks the current one. The message names the first missing view, for example vehicle_view
    // when only that view is absent.
    missingId: {
      id = R.id.due_date_view;
      TextView dueDateView = ViewBindings.findChildViewById(rootView, id);
      if (dueDateView == null) {
        break missingId;
      }

      id = R.id.start_date_view;
      TextView startDateView = ViewBindings.findChildViewById(rootView, id);
      if (startDateView == null) {
        break missingId;
      }

      id = R.id.transporter_view;
      TextView transporterView = ViewBindings.findChildViewById(rootView, id);
      if (transporterView == null) {
        break missingId;
      }

      id = R.id.vehicle_view;
      TextView vehicleView = ViewBindings.findChildViewById(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The cast needs the passed view itself to be a LinearLayout.
      return new SubscriptionItemBinding((LinearLayout) rootView, dueDateView, startDateView, transporterView, vehicleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a return, so callers never hold a binding with a null view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
