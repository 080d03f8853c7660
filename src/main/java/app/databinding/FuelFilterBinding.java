/*
 * Collects typed references to the views of the fuel filter layout so callers can reach them
 * directly. The only way to get an instance is bind, which passes each required ID in turn to
 * ViewBindings.findChildViewById and stops at the first null result, reporting that ID by its resource name. If every
 * result is non-null, bind casts the root to RelativeLayout and wraps it together with the sixteen
 * child views. getRoot then returns that same root view. The fields never change once the private
 * constructor has set them.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class FuelFilterBinding {
  /**
   * Kept private so callers reach the root only through getRoot; it is the rootView passed to
   * bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final CheckBox cbFuelEject;

  @NonNull
  public final CheckBox cbFuelFill;

  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout filterTitleLayout;

  @NonNull
  public final LinearLayout llCb;

  @NonNull
  public final TextView llFrom;

  @NonNull
  public final TextView llTo;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Private so instances are created only by bind, which has already checked that every argument
   * is non-null.
   */
  private FuelFilterBinding(@NonNull RelativeLayout rootLayout, @NonNull CheckBox cbFuelEject,
      @NonNull CheckBox cbFuelFill, @NonNull LinearLayout filterButtonLayout,
      @NonNull TextView filterDateFromTime, @NonNull TextView filterDateToTime,
      @NonNull ImageView filterReportCancel, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull LinearLayout llCb,
      @NonNull TextView llFrom, @NonNull TextView llTo, @NonNull ImageView middle,
      @NonNull RelativeLayout rlTop, @NonNull ImageView submit, @NonNull TextView tvFrom,
      @NonNull TextView tvTo) {
    this.rootLayout = rootLayout;
    this.cbFuelEject = cbFuelEject;
    this.cbFuelFill = cbFuelFill;
    this.filterButtonLayout = filterButtonLayout;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterTitle = filterTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.llCb = llCb;
    this.llFrom = llFrom;
    this.llTo = llTo;
    this.middle = middle;
    this.rlTop = rlTop;
    this.submit = submit;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static FuelFilterBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the ID that
    // produced the null result, which the error below needs.
    int id;
    // The block can only be left normally through its final return. Reaching the statements after
    // it therefore always means a break ran, that is, a required view came back null.
    missingId: {
      id = R.id.cbFuelEject;
      // The checks run in source order. If cbFuelEject is non-null but cbFuelFill is null, the
      // break happens at the second check with id equal to R.id.cbFuelFill, and the later views
      // are never queried.
      CheckBox cbFuelEject = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFuelEject == null) {
        break missingId;
      }

      id = R.id.cbFuelFill;
      CheckBox cbFuelFill = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbFuelFill == null) {
        break missingId;
      }

      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout llCb = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llCb == null) {
        break missingId;
      }

      id = R.id.ll_from;
      TextView llFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (llFrom == null) {
        break missingId;
      }

      id = R.id.ll_to;
      TextView llTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (llTo == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.submit;
      ImageView submit = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.tv_from;
      TextView tvFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_to;
      TextView tvTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // The root cast runs only after all sixteen children are non-null. A root that is not a
      // RelativeLayout throws ClassCastException here rather than the missing-view error.
      return new FuelFilterBinding((RelativeLayout) rootView, cbFuelEject, cbFuelFill,
          filterButtonLayout, filterDateFromTime, filterDateToTime, filterReportCancel, filterTitle,
          filterTitleLayout, llCb, llFrom, llTo, middle, rlTop, submit, tvFrom, tvTo);
    }
    // The label and this String share the name missingId, but Java keeps labels and variables
    // apart, so this is a new local. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view surfaces as a NullPointerException whose message carries the resource
    // name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
