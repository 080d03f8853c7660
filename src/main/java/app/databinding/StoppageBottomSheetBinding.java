/*
 * Binds the stoppage sheet's root LinearLayout and ten text views, each found once by id in bind.
 * Every view is stored twice, under a descriptive name and under a tv name. Both fields point to
 * the same object, so text written through either one changes the same view. No inflate method is
 * provided, so the sheet view must already exist and be passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of stoppage_bottom_sheet, the bottom sheet of route_activity that shows one stoppage.
 * Its root is the sheet view handed to BottomSheetBehavior. The live map's stoppage sheet is the
 * same layout, read under the tv... names.
 */
public final class StoppageBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the same object as the root, so getRoot, bottomSheetView and layoutStoppageSheet all
   * return one view.
   */
  @NonNull
  public final LinearLayout bottomSheetView;

  @NonNull
  public final TextView numberText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView departureTimeText;

  @NonNull
  public final TextView haltTimeText;

  @NonNull
  public final TextView averageSpeedText;

  @NonNull
  public final TextView distanceFromPreviousText;

  @NonNull
  public final TextView durationFromPreviousText;

  @NonNull
  public final TextView totalDistanceText;

  @NonNull
  public final TextView totalDurationText;

  // The live map reads the same views under these names.
  @NonNull
  public final LinearLayout layoutStoppageSheet;

  @NonNull
  public final TextView tvStoppageNumber;

  @NonNull
  public final TextView tvStoppageAddress;

  @NonNull
  public final TextView tvArrivalTime;

  @NonNull
  public final TextView tvDepartureTime;

  @NonNull
  public final TextView tvHaltTime;

  @NonNull
  public final TextView tvAvgSpeed;

  @NonNull
  public final TextView tvDistanceFromPrevious;

  @NonNull
  public final TextView tvDurationFromPrevious;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalDuration;

  private StoppageBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull TextView numberText, @NonNull TextView addressText, @NonNull TextView arrivalTimeText, @NonNull TextView departureTimeText, @NonNull TextView haltTimeText, @NonNull TextView averageSpeedText, @NonNull TextView distanceFromPreviousText, @NonNull TextView durationFromPreviousText, @NonNull TextView totalDistanceText, @NonNull TextView totalDurationText) {
    this.rootView = rootView;
    // Both root aliases are assigned from the one argument, so bind has no separate container to
    // look up.
    this.bottomSheetView = rootView;
    this.numberText = numberText;
    this.addressText = addressText;
    this.arrivalTimeText = arrivalTimeText;
    this.departureTimeText = departureTimeText;
    this.haltTimeText = haltTimeText;
    this.averageSpeedText = averageSpeedText;
    this.distanceFromPreviousText = distanceFromPreviousText;
    this.durationFromPreviousText = durationFromPreviousText;
    this.totalDistanceText = totalDistanceText;
    this.totalDurationText = totalDurationText;
    this.layoutStoppageSheet = rootView;
    // Every tv field from here copies a reference assigned above. Nothing is looked up a second
    // time, so the two names can never point to different views.
    this.tvStoppageNumber = numberText;
    this.tvStoppageAddress = addressText;
    this.tvArrivalTime = arrivalTimeText;
    this.tvDepartureTime = departureTimeText;
    this.tvHaltTime = haltTimeText;
    this.tvAvgSpeed = averageSpeedText;
    this.tvDistanceFromPrevious = distanceFromPreviousText;
    this.tvDurationFromPrevious = durationFromPreviousText;
    this.tvTotalDistance = totalDistanceText;
    this.tvTotalDuration = totalDurationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoppageBottomSheetBinding bind(@NonNull View rootView) {
    // The ten lookups run in constructor parameter order, from tv_number to tv_total_duration, and
    // id always holds the one being tried. A break therefore reports the first missing view. For
    // example, if tv_halt_time is absent, the four lookups before it succeed and the message names
    // tv_halt_time.
    int id;
    missingId: {
      id = R.id.tv_number;
      TextView numberText = ViewBindings.findChildViewById(rootView, id);
      if (numberText == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.tv_arrival_time;
      TextView arrivalTimeText = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTimeText == null) {
        break missingId;
      }

      id = R.id.tv_departure_time;
      TextView departureTimeText = ViewBindings.findChildViewById(rootView, id);
      if (departureTimeText == null) {
        break missingId;
      }

      id = R.id.tv_halt_time;
      TextView haltTimeText = ViewBindings.findChildViewById(rootView, id);
      if (haltTimeText == null) {
        break missingId;
      }

      id = R.id.tv_average_speed;
      TextView averageSpeedText = ViewBindings.findChildViewById(rootView, id);
      if (averageSpeedText == null) {
        break missingId;
      }

      id = R.id.tv_distance_from_previous;
      TextView distanceFromPreviousText = ViewBindings.findChildViewById(rootView, id);
      if (distanceFromPreviousText == null) {
        break missingId;
      }

      id = R.id.tv_duration_from_previous;
      TextView durationFromPreviousText = ViewBindings.findChildViewById(rootView, id);
      if (durationFromPreviousText == null) {
        break missingId;
      }

      id = R.id.tv_total_distance;
      TextView totalDistanceText = ViewBindings.findChildViewById(rootView, id);
      if (totalDistanceText == null) {
        break missingId;
      }

      id = R.id.tv_total_duration;
      TextView totalDurationText = ViewBindings.findChildViewById(rootView, id);
      if (totalDurationText == null) {
        break missingId;
      }

      // The passed view becomes the root directly; it must be a LinearLayout or this cast throws.
      return new StoppageBottomSheetBinding((LinearLayout) rootView, numberText, addressText, arrivalTimeText, departureTimeText, haltTimeText, averageSpeedText, distanceFromPreviousText, durationFromPreviousText, totalDistanceText, totalDurationText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding with some views unresolved is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
