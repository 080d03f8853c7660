/*
 * Gives the idle-point map window references to its address, arrival, departure and duration text
 * views. inflate creates the view tree and bind resolves it. bind checks each child in order and
 * throws with the name of the first one that is absent. getRoot returns the LinearLayout root to
 * show.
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
 * Binding of idle_marker_window, the map info window of an idle point: address, arrival and
 * departure time and idle duration.
 */
public final class IdleMarkerWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView departureTime;

  @NonNull
  public final TextView idleDuration;

  private IdleMarkerWindowBinding(@NonNull LinearLayout rootView, @NonNull TextView address, @NonNull TextView arrivalTime, @NonNull TextView departureTime, @NonNull TextView idleDuration) {
    this.rootView = rootView;
    this.address = address;
    this.arrivalTime = arrivalTime;
    this.departureTime = departureTime;
    this.idleDuration = idleDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IdleMarkerWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the caller gets a root that stands alone and can be placed
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IdleMarkerWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.idle_marker_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IdleMarkerWindowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Four lookups run in order: address, arrival, departure, duration. The first null skips to
      // the throw.
      id = R.id.address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.departure_time;
      TextView departureTime = ViewBindings.findChildViewById(rootView, id);
      if (departureTime == null) {
        break missingId;
      }

      id = R.id.idle_duration;
      TextView idleDuration = ViewBindings.findChildViewById(rootView, id);
      if (idleDuration == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all four children are found.
      return new IdleMarkerWindowBinding((LinearLayout) rootView, address, arrivalTime, departureTime, idleDuration);
    }
    // If only idle_duration is missing, id still holds R.id.idle_duration, and the message names
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
