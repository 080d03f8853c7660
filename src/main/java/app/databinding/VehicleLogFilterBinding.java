/*
 * Holds direct references to the twelve child views of a vehicle log filter layout whose root is a
 * RelativeLayout. These are a title bar, a month selection text, a type Spinner, and OK and cancel
 * images. bind looks up each id through ViewLookup.findChildViewById in a fixed order and returns
 * the holder only when all twelve are found. Otherwise it throws a NullPointerException naming the
 * first absent view. There is no binding pass, so callers read and change the views directly
 * through the final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

import views.ViewLookup;

public final class VehicleLogFilterBinding {
  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final TextView filterDateMonthYear;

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
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final TextView selectMonth;

  /**
   * Typed as Spinner, so the lookup below requires the layout to declare a Spinner or subclass
   * under vehicle_log_spnr_type.
   */
  @NonNull
  public final Spinner vehicleLogSpnrType;

  private VehicleLogFilterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateMonthYear,
      @NonNull ImageView filterReportCancel, @NonNull ImageView filterReportOk,
      @NonNull TextView filterTitle, @NonNull LinearLayout filterTitleLayout,
      @NonNull View filterTitleSeparator, @NonNull TextView filterType,
      @NonNull RelativeLayout rlTop, @NonNull RelativeLayout rlType, @NonNull TextView selectMonth,
      @NonNull Spinner vehicleLogSpnrType) {
    // Each field is assigned once here. The root is the same view that bind received.
    this.rootLayout = rootView;
    this.filterButtonLayout = filterButtonLayout;
    this.filterDateMonthYear = filterDateMonthYear;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.filterTitleSeparator = filterTitleSeparator;
    this.filterType = filterType;
    this.rlTop = rlTop;
    this.rlType = rlType;
    this.selectMonth = selectMonth;
    this.vehicleLogSpnrType = vehicleLogSpnrType;
  }

  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view passed to bind, so it can be attached or shown by the caller.
    return rootLayout;
  }

  private final RelativeLayout rootLayout;

  @NonNull
  public static VehicleLogFilterBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block with its id.
    int id;
    // id is reassigned before each lookup. The order below decides which id is reported if several
    // views are absent.
    missingId: {
      id = R.id.filter_button_layout;
      // The cast requires a LinearLayout under this id. A view of another class throws
      // ClassCastException rather than the missing-view error.
      LinearLayout filterButtonLayout = (LinearLayout) ViewLookup.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_month_year;
      TextView filterDateMonthYear = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (filterDateMonthYear == null) {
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

      id = R.id.select_month;
      TextView selectMonth = (TextView) ViewLookup.findChildViewById(rootView, id);
      if (selectMonth == null) {
        break missingId;
      }

      id = R.id.vehicle_log_spnr_type;
      // A view that is present but not a Spinner fails here with ClassCastException, before the
      // holder is built.
      Spinner vehicleLogSpnrType = (Spinner) ViewLookup.findChildViewById(rootView, id);
      if (vehicleLogSpnrType == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root is cast to RelativeLayout here,
      // so a root of another class fails only after all lookups.
      return new VehicleLogFilterBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateMonthYear, filterReportCancel, filterReportOk, filterTitle, filterTitleLayout,
          filterTitleSeparator, filterType, rlTop, rlType, selectMonth, vehicleLogSpnrType);
    }
    // Example: if select_month is absent, id still holds R.id.select_month, and the message ends
    // with the entry name select_month.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
