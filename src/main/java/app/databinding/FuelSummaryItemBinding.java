/*
 * Binds a vehicle row of the fuel summary that has already been inflated, exposing the row
 * container and its nine text views. There is no inflate method, so the caller must inflate the
 * layout and pass in its root. bind checks the children in a fixed order and throws with the
 * resource name of the first one that is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of fuel_summary_item, one vehicle row of the fuel summary. The row itself is
 * itemContainer, which takes the click.
 */
public final class FuelSummaryItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemContainer;

  @NonNull
  public final TextView tvVehicleNo;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvInitialVolume;

  @NonNull
  public final TextView tvFinalVolume;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvMovementTime;

  @NonNull
  public final TextView tvEngineTime;

  private FuelSummaryItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemContainer, @NonNull TextView tvVehicleNo, @NonNull TextView tvDate,
      @NonNull TextView tvInitialVolume, @NonNull TextView tvFinalVolume,
      @NonNull TextView tvAvgSpeed, @NonNull TextView tvMaxSpeed, @NonNull TextView tvDistance,
      @NonNull TextView tvMovementTime, @NonNull TextView tvEngineTime) {
    this.rootView = rootView;
    this.itemContainer = itemContainer;
    this.tvVehicleNo = tvVehicleNo;
    this.tvDate = tvDate;
    this.tvInitialVolume = tvInitialVolume;
    this.tvFinalVolume = tvFinalVolume;
    this.tvAvgSpeed = tvAvgSpeed;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvDistance = tvDistance;
    this.tvMovementTime = tvMovementTime;
    this.tvEngineTime = tvEngineTime;
  }

  @NonNull
  public static FuelSummaryItemBinding bind(@NonNull View rootView) {
    // id holds the id of the most recent lookup; after a break it names the view that was missing.
    int id;
    missingId: {
      // The container is the root itself. findChildViewById only searches below the root, so the
      // root could never be found by id and is cast instead. The cast runs before any lookup, so a
      // root that is not a LinearLayout fails with ClassCastException before any missing-id check.
      LinearLayout itemContainer = (LinearLayout) rootView;

      id = R.id.tv_vehicle_no;
      // Lookups run in this order: vehicle number, date, the two volumes, the two speeds,
      // distance, then the two times.
      TextView tvVehicleNo = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicleNo == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_initial_volume;
      TextView tvInitialVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvInitialVolume == null) {
        break missingId;
      }

      id = R.id.tv_final_volume;
      TextView tvFinalVolume = ViewBindings.findChildViewById(rootView, id);
      if (tvFinalVolume == null) {
        break missingId;
      }

      id = R.id.tv_avg_speed;
      TextView tvAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpeed == null) {
        break missingId;
      }

      id = R.id.tv_max_speed;
      TextView tvMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_movement_time;
      TextView tvMovementTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementTime == null) {
        break missingId;
      }

      id = R.id.tv_engine_time;
      TextView tvEngineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEngineTime == null) {
        break missingId;
      }

      // rootView and itemContainer are the same object here, so both fields refer to one view and
      // a click listener set on either reaches the whole row.
      return new FuelSummaryItemBinding((LinearLayout) rootView, itemContainer, tvVehicleNo, tvDate,
          tvInitialVolume, tvFinalVolume, tvAvgSpeed, tvMaxSpeed, tvDistance, tvMovementTime,
          tvEngineTime);
    }
    // With tv_vehicle_no present and tv_date absent, the break leaves id at R.id.tv_date. The
    // message then names tv_date, even if later views such as tv_engine_time are missing as well.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
