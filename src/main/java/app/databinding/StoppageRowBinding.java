/*
 * Binds one stoppage summary row: its root LinearLayout, an inner item container, and seven text
 * views for serial number, address, arrival, departure, halt time, distance and duration. Lookup
 * happens once in bind, which every inflate overload ends in. All children must be present, or
 * bind throws a NullPointerException naming the first absent id. The final fields only hold
 * references, and this class sets no text on them.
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
 * Binding of stoppage_summary_row, one stoppage of the stoppage summary.
 */
public final class StoppageRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView haltTimeText;

  /**
   * A LinearLayout inside the root, separate from rootView, found by the item_layout id.
   */
  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final TextView serialNumberText;

  private StoppageRowBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull TextView arrivalTimeText, @NonNull TextView departureTimeText, @NonNull TextView distanceText, @NonNull TextView durationText, @NonNull TextView haltTimeText, @NonNull LinearLayout itemLayout, @NonNull TextView serialNumberText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.arrivalTimeText = arrivalTimeText;
    this.departureTimeText = departureTimeText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.haltTimeText = haltTimeText;
    this.itemLayout = itemLayout;
    this.serialNumberText = serialNumberText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoppageRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false lets parent provide layout params without attaching. The explicit addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.stoppage_summary_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoppageRowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the alphabetical order of the ids, and id is updated before each one. The
    // break therefore leaves id on the first missing view: a row lacking both duration_text and
    // serial_number_text reports duration_text.
    missingId: {
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.arrival_time_text;
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.departure_time_text;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.duration_text;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.halt_time_text;
      TextView haltTimeText = ViewBindings.findChildViewById(rootView, id);
      if (haltTimeText == null) {
        break missingId;
      }

      id = R.id.item_layout;
      // The local is typed LinearLayout, so if item_layout sits on another view type, the
      // assignment throws a ClassCastException.
      LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.serial_number_text;
      TextView serialNumberText = ViewBindings.findChildViewById(rootView, id);
      if (serialNumberText == null) {
        break missingId;
      }

      // Requires the root view itself to be a LinearLayout.
      return new StoppageRowBinding((LinearLayout) rootView, addressText, arrivalTimeText, departureTimeText, distanceText, durationText, haltTimeText, itemLayout, serialNumberText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
