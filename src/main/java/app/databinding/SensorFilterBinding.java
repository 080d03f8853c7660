/*
 * Holds direct references to the seventeen child views of a sensor filter layout whose root is a
 * RelativeLayout. These include date-from and date-to texts with separate date and time parts, a
 * title bar, type rows, and OK and cancel images. bind looks up each child through
 * ViewLookup.findChildViewById in a fixed order and builds the holder only if all are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent view.
 * No included layout is bound and no binding pass runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

import views.ViewLookup;

public final class SensorFilterBinding {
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
  public final TextView sensorSpnrType;

  private SensorFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateTo, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull View filterTitleSeparator,
      @NonNull TextView filterType, @NonNull ImageView middle, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlType, @NonNull TextView sensorSpnrType) {
    // Every field is final and assigned once here, so the holder never re-reads the view tree
    // after bind.
    this.rootLayout = rootView;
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
    this.sensorSpnrType = sensorSpnrType;
  }

  /**
   * Returns the view that bind was given, already cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Set from rootView, which bind casts only after all lookups. So a root of another class passes
   * every lookup and then fails with ClassCastException.
   */
  private final RelativeLayout rootLayout;

  @NonNull
  public static SensorFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is overwritten before every lookup. The order below decides which id appears in the
    // message when more than one view is absent.
    missingId: {
      id = R.id.filter_button_layout;
      // The cast expects a LinearLayout under this id. A view of another class throws
      // ClassCastException instead of the missing-view error.
      LinearLayout filterButtonLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      // From-date, from-time, to-date and to-time are looked up as four separate TextViews next to
      // their two labels. All six must exist.
      TextView filterDateFrom = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (filterReportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // The separator is kept as a plain View, so any view class is accepted for this id.
      View filterTitleSeparator = ViewLookup.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView filterType = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterType == null) {
        break missingId;
      }

      id = R.id.middle;
      // Like the other image lookups, this requires an ImageView (or subclass) under the middle
      // id.
      ImageView middle = (ImageView) ViewLookup.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = (RelativeLayout) ViewLookup.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.sensor_spnr_type;
      TextView sensorSpnrType = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (sensorSpnrType == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed. Arguments must keep the constructor's
      // parameter order, and swapping two views of the same class would still compile.
      return new SensorFilterBinding((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate, filterDateToTime,
          filterReportCancel, filterReportOk, filterTitle, filterTitleLayout, filterTitleSeparator,
          filterType, middle, rlTop, rlType, sensorSpnrType);
    }
    // For example, an absent filter_type yields a message ending with the resource name whose
    // entry is filter_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
