/*
 * Gives the fuel chart's highlight popup direct references to its eight text views, each found
 * once by id so that callers can fill in the text without searching the tree again. inflate builds
 * the view tree and passes its root to bind. bind checks each required child in a fixed order. It
 * then either builds the binding or throws an exception that names the first id it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of fuel_line_marker_layout, the popup of a highlighted fuel chart point: the time and
 * one line per value of the active series.
 */
public final class FuelLineMarkerBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvAdded;

  @NonNull
  public final TextView tvFuel;

  @NonNull
  public final TextView tvFuelVoltage;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvMileage;

  @NonNull
  public final TextView tvFuelChange;

  @NonNull
  public final TextView tvRawFuel;

  private FuelLineMarkerBinding(@NonNull LinearLayout rootView, @NonNull TextView tvAdded,
      @NonNull TextView tvFuel, @NonNull TextView tvFuelVoltage, @NonNull TextView tvSpeed,
      @NonNull TextView tvStatus, @NonNull TextView tvMileage, @NonNull TextView tvFuelChange,
      @NonNull TextView tvRawFuel) {
    this.rootView = rootView;
    this.tvAdded = tvAdded;
    this.tvFuel = tvFuel;
    this.tvFuelVoltage = tvFuelVoltage;
    this.tvSpeed = tvSpeed;
    this.tvStatus = tvStatus;
    this.tvMileage = tvMileage;
    this.tvFuelChange = tvFuelChange;
    this.tvRawFuel = tvRawFuel;
  }

  @NonNull
  public static FuelLineMarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed here only so the inflater can make layout params that suit it.
    // Attaching happens in the next step, so when attachToParent is true the parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fuel_line_marker_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelLineMarkerBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break out of the block it still holds the id of the
    // view that was missing.
    int id;
    missingId: {
      id = R.id.tv_added;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when rootView is not a ViewGroup; either way a null leads to the throw.
      TextView tvAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAdded == null) {
        break missingId;
      }

      id = R.id.tv_fuel;
      TextView tvFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvFuel == null) {
        break missingId;
      }

      id = R.id.tv_fuel_voltage;
      TextView tvFuelVoltage = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelVoltage == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_mileage;
      TextView tvMileage = ViewBindings.findChildViewById(rootView, id);
      if (tvMileage == null) {
        break missingId;
      }

      id = R.id.tv_fuel_change;
      TextView tvFuelChange = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelChange == null) {
        break missingId;
      }

      id = R.id.tv_raw_fuel;
      TextView tvRawFuel = ViewBindings.findChildViewById(rootView, id);
      if (tvRawFuel == null) {
        break missingId;
      }

      // The cast runs only after all eight views have been found, so a root that is not a
      // LinearLayout fails here with ClassCastException instead of the missing-id error.
      return new FuelLineMarkerBinding((LinearLayout) rootView, tvAdded, tvFuel, tvFuelVoltage,
          tvSpeed, tvStatus, tvMileage, tvFuelChange, tvRawFuel);
    }
    // getResourceName turns the numeric id into its full package:type/entry name. If tv_speed is
    // absent, the message ends in id/tv_speed even when later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
