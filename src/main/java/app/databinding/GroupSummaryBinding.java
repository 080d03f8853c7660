/*
 * Collects the views of a group summary block: total duration, fuel and distance text views, their
 * three row containers, a further RelativeLayout, a distance label and a vehicle number. bind
 * resolves nine children beneath the root by id, throws at the first absent one, and passes them
 * with the root to the private constructor. rootLayout is the only field not found by a lookup; it
 * is the root view itself, cast to RelativeLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class GroupSummaryBinding {
  /**
   * The same object as rootLayout; both come from the rootView cast to RelativeLayout in bind.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final TextView groupSummaryTotalDuration;

  @NonNull
  public final TextView groupSummaryTotalFuel;

  @NonNull
  public final TextView groupSummaryTotalKm;

  /**
   * Public handle on the root view; it needs no id in the layout and can never be reported as
   * missing.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  /**
   * Resolved from the id relativeLayout; it is a child found beneath the root, separate from the
   * root even though both have the same class.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout summaryDistanceRow;

  @NonNull
  public final RelativeLayout summaryDurationRow;

  @NonNull
  public final RelativeLayout summaryFuelRow;

  @NonNull
  public final TextView tvLblDistance;

  @NonNull
  public final TextView tvVehicleNumber;

  private GroupSummaryBinding(@NonNull RelativeLayout root,
      @NonNull TextView groupSummaryTotalDuration, @NonNull TextView groupSummaryTotalFuel,
      @NonNull TextView groupSummaryTotalKm, @NonNull RelativeLayout rootLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout summaryDistanceRow,
      @NonNull RelativeLayout summaryDurationRow, @NonNull RelativeLayout summaryFuelRow,
      @NonNull TextView tvLblDistance, @NonNull TextView tvVehicleNumber) {
    this.root = root;
    this.groupSummaryTotalDuration = groupSummaryTotalDuration;
    this.groupSummaryTotalFuel = groupSummaryTotalFuel;
    this.groupSummaryTotalKm = groupSummaryTotalKm;
    this.rootLayout = rootLayout;
    this.relativeLayout = relativeLayout;
    this.summaryDistanceRow = summaryDistanceRow;
    this.summaryDurationRow = summaryDurationRow;
    this.summaryFuelRow = summaryFuelRow;
    this.tvLblDistance = tvLblDistance;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  /**
   * Each step assigns id before its lookup, so a null result leaves the failing id behind for the
   * error path. A view of the wrong class under the right id raises ClassCastException instead.
   */
  @NonNull
  public static GroupSummaryBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.group_summary_total_duration;
      TextView groupSummaryTotalDuration = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (groupSummaryTotalDuration == null) {
        break missingId;
      }

      id = R.id.group_summary_total_fuel;
      TextView groupSummaryTotalFuel = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (groupSummaryTotalFuel == null) {
        break missingId;
      }

      id = R.id.group_summary_total_km;
      TextView groupSummaryTotalKm = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (groupSummaryTotalKm == null) {
        break missingId;
      }

      // No lookup and no null check here: rootView is cast directly. A root that is not a
      // RelativeLayout therefore throws ClassCastException at this point, after the first three
      // children have already been found.
      RelativeLayout rootLayout = (RelativeLayout) rootView;

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = (RelativeLayout) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.summary_distance_row;
      RelativeLayout summaryDistanceRow = (RelativeLayout) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (summaryDistanceRow == null) {
        break missingId;
      }

      id = R.id.summary_duration_row;
      RelativeLayout summaryDurationRow = (RelativeLayout) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (summaryDurationRow == null) {
        break missingId;
      }

      id = R.id.summary_fuel_row;
      RelativeLayout summaryFuelRow = (RelativeLayout) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (summaryFuelRow == null) {
        break missingId;
      }

      id = R.id.tv_lbl_distance;
      TextView tvLblDistance = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvLblDistance == null) {
        break missingId;
      }

      id = R.id.tv_vehicle_number;
      TextView tvVehicleNumber = (TextView) BindingHelpers.ViewLookup.findChildViewById(rootView, id);
      if (tvVehicleNumber == null) {
        break missingId;
      }

      return new GroupSummaryBinding((RelativeLayout) rootView, groupSummaryTotalDuration,
          groupSummaryTotalFuel, groupSummaryTotalKm, rootLayout, relativeLayout, summaryDistanceRow,
          summaryDurationRow, summaryFuelRow, tvLblDistance, tvVehicleNumber);
    }
    // Reached only by a break. For example, if summary_fuel_row is absent, id holds that id, and
    // its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
