/*
 * Binds a geofence report row and gives references to its eight text views: a name, in and out
 * times, halt time, and the entry and exit fuel values with their labels. inflate builds the tree
 * from its layout and hands the root to bind. bind then looks up each child by id in a fixed order
 * and either builds the binding or throws an exception naming the first id that is missing.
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
 * Binding of geofece_report_item, one visit of the geofence report: name, in and out times,
 * halt time and the entry and exit fuel with their labels.
 */
public final class GeofenceReportItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView entryFuel;

  @NonNull
  public final TextView entryFuelLabel;

  @NonNull
  public final TextView exitFuel;

  @NonNull
  public final TextView exitFuelLabel;

  @NonNull
  public final TextView haltTime;

  @NonNull
  public final TextView inTime;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView outTime;

  private GeofenceReportItemBinding(@NonNull LinearLayout rootView, @NonNull TextView entryFuel, @NonNull TextView entryFuelLabel, @NonNull TextView exitFuel, @NonNull TextView exitFuelLabel, @NonNull TextView haltTime, @NonNull TextView inTime, @NonNull TextView name, @NonNull TextView outTime) {
    this.rootView = rootView;
    this.entryFuel = entryFuel;
    this.entryFuelLabel = entryFuelLabel;
    this.exitFuel = exitFuel;
    this.exitFuelLabel = exitFuelLabel;
    this.haltTime = haltTime;
    this.inTime = inTime;
    this.name = name;
    this.outTime = outTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GeofenceReportItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row is neither attached nor given parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GeofenceReportItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done separately below. With attachToParent true and a null parent, addView
    // throws.
    View root = inflater.inflate(R.layout.geofece_report_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GeofenceReportItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves the id of the missing view for the
    // message below.
    missingId: {
      // Entry fuel is checked first. If both entry_fuel and name are missing, the message names
      // entry_fuel.
      id = R.id.entry_fuel;
      TextView entryFuel = ViewBindings.findChildViewById(rootView, id);
      if (entryFuel == null) {
        break missingId;
      }

      id = R.id.entry_fuel_label;
      TextView entryFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (entryFuelLabel == null) {
        break missingId;
      }

      id = R.id.exit_fuel;
      TextView exitFuel = ViewBindings.findChildViewById(rootView, id);
      if (exitFuel == null) {
        break missingId;
      }

      id = R.id.exit_fuel_label;
      TextView exitFuelLabel = ViewBindings.findChildViewById(rootView, id);
      if (exitFuelLabel == null) {
        break missingId;
      }

      id = R.id.halt_time;
      TextView haltTime = ViewBindings.findChildViewById(rootView, id);
      if (haltTime == null) {
        break missingId;
      }

      id = R.id.in_time;
      TextView inTime = ViewBindings.findChildViewById(rootView, id);
      if (inTime == null) {
        break missingId;
      }

      // R.id.name is shared with other layouts. The lookup only searches this row's tree, so a
      // name view elsewhere does not count.
      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.out_time;
      TextView outTime = ViewBindings.findChildViewById(rootView, id);
      if (outTime == null) {
        break missingId;
      }

      // All eight views exist by this point. Only a root that is not a LinearLayout can still
      // fail, with ClassCastException.
      return new GeofenceReportItemBinding((LinearLayout) rootView, entryFuel, entryFuelLabel, exitFuel, exitFuelLabel, haltTime, inTime, name, outTime);
    }
    // getResourceName gives the full resource name of the missing id, and concat adds it to the
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
