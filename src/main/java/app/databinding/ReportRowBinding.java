/*
 * View-binding holder for a LinearLayout-rooted row with nine required children: seven TextViews,
 * a nested LinearLayout and a plain View. inflate inflates detached, optionally adds the root to
 * the parent and calls bind. bind resolves each id in a fixed order and either builds the holder
 * or throws, naming the first missing id.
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
 * Binding of vehicle_report_row_new, one row of the vehicle status report.
 */
public final class ReportRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressText;

  /**
   * Held as a container separate from consumedFuelText; changing its visibility affects every
   * child it holds.
   */
  @NonNull
  public final LinearLayout consumedFuelLayout;

  @NonNull
  public final TextView consumedFuelText;

  @NonNull
  public final TextView dateTimeText;

  @NonNull
  public final TextView distanceText;

  /**
   * Typed as TextView, not Button. bind assigns it as a TextView, and a Button would also pass
   * because Button extends TextView.
   */
  @NonNull
  public final TextView rowButton;

  @NonNull
  public final TextView startAddressText;

  /**
   * Typed as a plain View, so a view of any class under status_background binds, but only View
   * methods such as setBackgroundColor are available.
   */
  @NonNull
  public final View statusBackground;

  @NonNull
  public final TextView timeText;

  private ReportRowBinding(@NonNull LinearLayout rootView, @NonNull TextView addressText, @NonNull LinearLayout consumedFuelLayout, @NonNull TextView consumedFuelText, @NonNull TextView dateTimeText, @NonNull TextView distanceText, @NonNull TextView rowButton, @NonNull TextView startAddressText, @NonNull View statusBackground, @NonNull TextView timeText) {
    this.rootView = rootView;
    this.addressText = addressText;
    this.consumedFuelLayout = consumedFuelLayout;
    this.consumedFuelText = consumedFuelText;
    this.dateTimeText = dateTimeText;
    this.distanceText = distanceText;
    this.rowButton = rowButton;
    this.startAddressText = startAddressText;
    this.statusBackground = statusBackground;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the returned view as the row root, which bind and its cast to LinearLayout need.
    View root = inflater.inflate(R.layout.vehicle_report_row_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportRowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and id is updated before each one, so the error path reports
      // the first view missing.
      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.consumed_fuel_layout;
      LinearLayout consumedFuelLayout = ViewBindings.findChildViewById(rootView, id);
      if (consumedFuelLayout == null) {
        break missingId;
      }

      id = R.id.consumed_fuel_text;
      TextView consumedFuelText = ViewBindings.findChildViewById(rootView, id);
      if (consumedFuelText == null) {
        break missingId;
      }

      id = R.id.date_time_text;
      TextView dateTimeText = ViewBindings.findChildViewById(rootView, id);
      if (dateTimeText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.row_button;
      TextView rowButton = ViewBindings.findChildViewById(rootView, id);
      if (rowButton == null) {
        break missingId;
      }

      id = R.id.start_address_text;
      TextView startAddressText = ViewBindings.findChildViewById(rootView, id);
      if (startAddressText == null) {
        break missingId;
      }

      id = R.id.status_background;
      View statusBackground = ViewBindings.findChildViewById(rootView, id);
      if (statusBackground == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ReportRowBinding((LinearLayout) rootView, addressText, consumedFuelLayout, consumedFuelText, dateTimeText, distanceText, rowButton, startAddressText, statusBackground, timeText);
    }
    // id names the view that was not found; getResourceName resolves it through the root's
    // resources for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
