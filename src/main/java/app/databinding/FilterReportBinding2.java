/*
 * Collects seventeen views of a filter layout under a RelativeLayout root: text views named for
 * from and to dates and times, ok and cancel images, title and type views, and a spinner. Only
 * bind creates instances, through the private constructor, and only after every lookup has
 * succeeded. With no inflate method, the caller must inflate the layout or already hold its root.
 * Lookups run in a fixed order and stop at the first absent view, so each call reports at most one
 * missing id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

public final class FilterReportBinding2 {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final TextView filterDateFrom;

  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateTo;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout filterTitleLayout;

  @NonNull
  public final View filterTitleSeparator;

  @NonNull
  public final TextView filterType;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final Spinner sensorSpinnerType;

  /**
   * Parameters are positional and many share a type, so swapping two TextView arguments here or in
   * the call inside bind still compiles but wires a field to the wrong view.
   */
  private FilterReportBinding2(@NonNull final RelativeLayout rootView,
      @NonNull final LinearLayout filterButtonLayout, @NonNull final TextView filterDateFrom,
      @NonNull final TextView filterDateFromDate, @NonNull final TextView filterDateFromTime,
      @NonNull final TextView filterDateTo, @NonNull final TextView filterDateToDate,
      @NonNull final TextView filterDateToTime, @NonNull final ImageView filterReportCancel,
      @NonNull final ImageView filterReportOk, @NonNull final TextView filterTitle,
      @NonNull final LinearLayout filterTitleLayout, @NonNull final View filterTitleSeparator,
      @NonNull final TextView filterType, @NonNull final ImageView middle,
      @NonNull final RelativeLayout rlTop, @NonNull final RelativeLayout rlType,
      @NonNull final Spinner sensorSpinnerType) {
    this.rootView = rootView;
    this.filterButtonLayout = filterButtonLayout;
    this.filterDateFrom = filterDateFrom;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateTo = filterDateTo;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.filterTitleSeparator = filterTitleSeparator;
    this.filterType = filterType;
    this.middle = middle;
    this.rlTop = rlTop;
    this.rlType = rlType;
    this.sensorSpinnerType = sensorSpinnerType;
  }

  /**
   * Returns the same RelativeLayout object that was passed to bind.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * findChildViewById is generic, so the cast to each local's declared type happens at the
   * assignment; a view found under the right id but of another class throws ClassCastException
   * there instead of being reported as missing.
   */
  @NonNull
  public static FilterReportBinding2 bind(@NonNull final View rootView) {
    // Looks up every required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      final LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      final TextView filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      final TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      final TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      final TextView filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      final TextView filterDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      final TextView filterDateToTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      final ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      final ImageView filterReportOk = ViewBindings.findChildViewById(rootView, id);
      if (filterReportOk == null) {
        break missingId;
      }

      // Lookup order decides the message: with both filter_title and middle absent, the break at
      // filter_title fires first and middle is never checked.
      id = R.id.filter_title;
      final TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      final LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // Typed as plain View, so a widget of any class under this id passes the check.
      final View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.filter_type;
      final TextView filterType = ViewBindings.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.middle;
      final ImageView middle = ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      final RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      final RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      // The id sensor_spnr_type supplies the sensorSpinnerType field; renaming either the id or
      // the field means updating this lookup to match.
      id = R.id.sensor_spnr_type;
      final Spinner sensorSpinnerType = ViewBindings.findChildViewById(rootView, id);
      if (sensorSpinnerType == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the root cast still throws
      // ClassCastException if the root is not a RelativeLayout.
      return new FilterReportBinding2((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate,
          filterDateToTime, filterReportCancel, filterReportOk, filterTitle, filterTitleLayout,
          filterTitleSeparator, filterType, middle, rlTop, rlType, sensorSpinnerType);
    }
    // getResourceName turns the last assigned id into its full package:type/entry name, and throws
    // Resources.NotFoundException if the id cannot be resolved.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
