/*
 * Wraps an inflated filter dialog layout and holds direct references to its child views, so
 * callers need not look them up by id. The only entry point is the static bind method. It takes a
 * root that is already inflated, looks up fourteen required children and passes them, with the
 * root, to the private constructor. Every field is final and set once, so a binding object always
 * reflects the view tree it was built from. Binding a different tree needs a new call to bind.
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

/**
 * Instances exist only through bind, so every public field is non-null once a caller holds one.
 */
public final class RouteFilterDialogBinding {
  /**
   * This is the view passed to bind, kept private and exposed through getRoot. It is the
   * RelativeLayout root itself, not the child rlTop.
   */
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

  /**
   * Bound to the child whose id is R.id.middle; the field name does not follow that id.
   */
  @NonNull
  public final ImageView middleIcon;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Only bind calls this, after confirming that each view exists, so the constructor does no
   * checks of its own.
   */
  private RouteFilterDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateTo, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull View filterTitleSeparator,
      @NonNull ImageView middleIcon, @NonNull RelativeLayout rlTop) {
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
    this.middleIcon = middleIcon;
    this.rlTop = rlTop;
  }

  /**
   * Returns the same view object that was passed to bind, cast to RelativeLayout.
   */
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This method does not inflate anything. The order of the lookups decides which id is reported:
   * if both filter_button_layout and rl_top are absent, the error names filter_button_layout,
   * because the first failure breaks out.
   */
  @NonNull
  public static RouteFilterDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one leaves the block with its id set.
    int id;
    // The labeled block lets every null check share one exit. A break skips the return and falls
    // through to the exception, with id still holding the last id tried.
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = ViewBindings.findChildViewById(rootView, id);
      if (filterReportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView filterTitle = ViewBindings.findChildViewById(rootView, id);
      if (filterTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middleIcon = ViewBindings.findChildViewById(rootView, id);
      if (middleIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // The cast happens only after all lookups succeed. A root that is not a RelativeLayout
      // throws ClassCastException here rather than the missing-view error.
      return new RouteFilterDialogBinding((RelativeLayout) rootView, filterButtonLayout,
          filterDateFrom, filterDateFromDate, filterDateFromTime, filterDateTo, filterDateToDate,
          filterDateToTime, filterReportCancel, filterReportOk, filterTitle, filterTitleLayout,
          filterTitleSeparator, middleIcon, rlTop);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
