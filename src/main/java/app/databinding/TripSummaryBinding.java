/*
 * Gives typed access to the 21 views of a trip summary. These are the source and destination
 * addresses with their icons, the date, speed, duration and distance values with their labels, and
 * the layouts that group them. bind looks up each child by id in a fixed order and stops at the
 * first one absent, throwing NullPointerException with that id's resource name. Otherwise it casts
 * the root to RelativeLayout and builds the binding. All fields are final, so a binding always
 * reflects the view tree it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class TripSummaryBinding {
  /**
   * The root passed to bind, stored after its cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivDestinationAddress;

  @NonNull
  public final ImageView ivSourceAddress;

  /**
   * The lbl fields and the matching value fields, such as tvAvgSpdValue, are distinct views found
   * under different ids, so text set on one never shows in the other.
   */
  @NonNull
  public final TextView lblAvgSpeed;

  @NonNull
  public final TextView lblMaxSpeed;

  @NonNull
  public final TextView lblStoppageDuration;

  @NonNull
  public final TextView lblTotalDuration;

  /**
   * The row layouts are bound alongside the text views inside them, so callers can change a whole
   * row, for example its visibility, through one reference.
   */
  @NonNull
  public final LinearLayout llAvgSpeed;

  @NonNull
  public final LinearLayout llMaxSpeed;

  @NonNull
  public final LinearLayout llStoppage2;

  @NonNull
  public final LinearLayout llStoppage3;

  @NonNull
  public final LinearLayout llStoppageArrival;

  @NonNull
  public final LinearLayout llStoppageDuration;

  @NonNull
  public final LinearLayout lnlForSourceAddress;

  /**
   * Fetched by id like any other child and stored separately from the root, even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvAvgSpdValue;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDestinationAddress;

  @NonNull
  public final TextView tvMxSpeedValue;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvTotalDistanceValue;

  @NonNull
  public final TextView tvTotalDurationValue;

  /**
   * Private, so only bind calls it, after every lookup has succeeded. The parameters come in runs
   * of the same type, such as four LinearLayouts or six TextViews in a row. Swapping two arguments
   * in the call would still compile but would bind the wrong view to a field, so the call order
   * must match this list exactly.
   */
  private TripSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivDestinationAddress, @NonNull ImageView ivSourceAddress,
      @NonNull TextView lblAvgSpeed, @NonNull TextView lblMaxSpeed,
      @NonNull TextView lblStoppageDuration, @NonNull TextView lblTotalDuration,
      @NonNull LinearLayout llAvgSpeed, @NonNull LinearLayout llMaxSpeed,
      @NonNull LinearLayout llStoppage2, @NonNull LinearLayout llStoppage3,
      @NonNull LinearLayout llStoppageArrival, @NonNull LinearLayout llStoppageDuration,
      @NonNull LinearLayout lnlForSourceAddress, @NonNull RelativeLayout rlTop,
      @NonNull TextView tvAvgSpdValue, @NonNull TextView tvDate,
      @NonNull TextView tvDestinationAddress, @NonNull TextView tvMxSpeedValue,
      @NonNull TextView tvSourceAddress, @NonNull TextView tvTotalDistanceValue,
      @NonNull TextView tvTotalDurationValue) {
    this.rootView = rootView;
    this.ivDestinationAddress = ivDestinationAddress;
    this.ivSourceAddress = ivSourceAddress;
    this.lblAvgSpeed = lblAvgSpeed;
    this.lblMaxSpeed = lblMaxSpeed;
    this.lblStoppageDuration = lblStoppageDuration;
    this.lblTotalDuration = lblTotalDuration;
    this.llAvgSpeed = llAvgSpeed;
    this.llMaxSpeed = llMaxSpeed;
    this.llStoppage2 = llStoppage2;
    this.llStoppage3 = llStoppage3;
    this.llStoppageArrival = llStoppageArrival;
    this.llStoppageDuration = llStoppageDuration;
    this.lnlForSourceAddress = lnlForSourceAddress;
    this.rlTop = rlTop;
    this.tvAvgSpdValue = tvAvgSpdValue;
    this.tvDate = tvDate;
    this.tvDestinationAddress = tvDestinationAddress;
    this.tvMxSpeedValue = tvMxSpeedValue;
    this.tvSourceAddress = tvSourceAddress;
    this.tvTotalDistanceValue = tvTotalDistanceValue;
    this.tvTotalDurationValue = tvTotalDurationValue;
  }

  @NonNull
  public static TripSummaryBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: id is reassigned before each of the 21 lookups, so when one returns null the
    // break leaves that id for the message after the block. Lookups run in the order listed, so if
    // both iv_destination_address and tv_date are absent, only iv_destination_address is reported.
    missingId: {
      id = R.id.iv_destination_address;
      ImageView ivDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivDestinationAddress == null) {
        break missingId;
      }

      id = R.id.iv_source_address;
      ImageView ivSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivSourceAddress == null) {
        break missingId;
      }

      id = R.id.lbl_avg_speed;
      TextView lblAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lblAvgSpeed == null) {
        break missingId;
      }

      id = R.id.lbl_max_speed;
      TextView lblMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (lblMaxSpeed == null) {
        break missingId;
      }

      id = R.id.lbl_stoppage_duration;
      TextView lblStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblStoppageDuration == null) {
        break missingId;
      }

      id = R.id.lbl_total_duration;
      TextView lblTotalDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblTotalDuration == null) {
        break missingId;
      }

      id = R.id.ll_avg_speed;
      LinearLayout llAvgSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llAvgSpeed == null) {
        break missingId;
      }

      id = R.id.ll_max_speed;
      LinearLayout llMaxSpeed = ViewBindings.findChildViewById(rootView, id);
      if (llMaxSpeed == null) {
        break missingId;
      }

      // The stoppage layouts use ids with numeric suffixes, ll_stoppage_2 and ll_stoppage_3, and
      // the field names keep those numbers as written.
      id = R.id.ll_stoppage_2;
      LinearLayout llStoppage2 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage2 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_3;
      LinearLayout llStoppage3 = ViewBindings.findChildViewById(rootView, id);
      if (llStoppage3 == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_arrival;
      LinearLayout llStoppageArrival = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageArrival == null) {
        break missingId;
      }

      id = R.id.ll_stoppage_duration;
      LinearLayout llStoppageDuration = ViewBindings.findChildViewById(rootView, id);
      if (llStoppageDuration == null) {
        break missingId;
      }

      id = R.id.lnl_for_source_address;
      LinearLayout lnlForSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (lnlForSourceAddress == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_avg_spd_value;
      TextView tvAvgSpdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAvgSpdValue == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_destination_address;
      TextView tvDestinationAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDestinationAddress == null) {
        break missingId;
      }

      id = R.id.tv_mx_speed_value;
      TextView tvMxSpeedValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMxSpeedValue == null) {
        break missingId;
      }

      id = R.id.tv_source_address;
      TextView tvSourceAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tv_total_distance_value;
      TextView tvTotalDistanceValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistanceValue == null) {
        break missingId;
      }

      id = R.id.tv_total_duration_value;
      TextView tvTotalDurationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDurationValue == null) {
        break missingId;
      }

      // The argument order mirrors the constructor's parameter list exactly. The cast needs the
      // root to be a RelativeLayout and otherwise throws ClassCastException.
      return new TripSummaryBinding((RelativeLayout) rootView, ivDestinationAddress, ivSourceAddress,
          lblAvgSpeed, lblMaxSpeed, lblStoppageDuration, lblTotalDuration, llAvgSpeed, llMaxSpeed,
          llStoppage2, llStoppage3, llStoppageArrival, llStoppageDuration, lnlForSourceAddress,
          rlTop, tvAvgSpdValue, tvDate, tvDestinationAddress, tvMxSpeedValue, tvSourceAddress,
          tvTotalDistanceValue, tvTotalDurationValue);
    }
    // getResourceName converts the int id into its full name, so a missing date view gives a
    // message ending in id/tv_date.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
