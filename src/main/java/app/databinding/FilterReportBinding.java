/*
 * Binds a RelativeLayout root to twelve child views: a title TextView and its LinearLayout, a
 * separator View, from and to TextViews with their date TextViews, two action ImageViews, a middle
 * ImageView, a button LinearLayout and an inner RelativeLayout. bind looks the children up by id
 * one at a time and builds the binding only when every one is found. The first id that is absent,
 * in lookup order, is named in the thrown NullPointerException.
 */
package app.databinding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.rytmap.gps.R;

public final class FilterReportBinding {
  /**
   * The root passed to bind, kept as a RelativeLayout. The cast in bind throws a
   * ClassCastException if the root is another type.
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
  public final TextView filterDateTo;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final ImageView filterReportOk;

  @NonNull
  public final TextView filterTitle;

  @NonNull
  public final LinearLayout filterTitleLayout;

  /**
   * Typed as a plain View, so bind does no cast here and a view of any class with this id is
   * accepted.
   */
  @NonNull
  public final View filterTitleSeparator;

  @NonNull
  public final ImageView middleImage;

  /**
   * A separate RelativeLayout from rootView, found through its own id under the root.
   */
  @NonNull
  public final RelativeLayout rlTop;

  /**
   * Private, so bind is the only caller, and it passes only views that were found.
   */
  private FilterReportBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFrom,
      @NonNull TextView filterDateFromDate, @NonNull TextView filterDateTo,
      @NonNull TextView filterDateToDate, @NonNull ImageView filterReportCancel,
      @NonNull ImageView filterReportOk, @NonNull TextView filterTitle,
      @NonNull LinearLayout filterTitleLayout, @NonNull View filterTitleSeparator,
      @NonNull ImageView middleImage, @NonNull RelativeLayout rlTop) {
    this.rootView = rootView;
    this.filterButtonLayout = filterButtonLayout;
    this.filterDateFrom = filterDateFrom;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateTo = filterDateTo;
    this.filterDateToDate = filterDateToDate;
    this.filterReportCancel = filterReportCancel;
    this.filterReportOk = filterReportOk;
    this.filterTitle = filterTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.filterTitleSeparator = filterTitleSeparator;
    this.middleImage = middleImage;
    this.rlTop = rlTop;
  }

  /**
   * The twelve lookups run in field order, and each writes its id into id before searching so the
   * failure branch can report it. A view that is found but has the wrong class raises a
   * ClassCastException at its cast instead of the missing-view error. For example, if
   * filter_date_to is absent, the first three lookups succeed, the block is left with id holding
   * R.id.filter_date_to, and the message ends with that id's resource name. The later ids are
   * never searched.
   */
  @NonNull
  public static FilterReportBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout filterButtonLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterButtonLayout == null) {
        break missingId;
      }

      id = R.id.filter_date_from;
      TextView filterDateFrom = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateFrom == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView filterDateTo = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateTo == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView filterReportCancel = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterReportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView filterReportOk = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (filterReportOk == null) {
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

      id = R.id.filter_title_separator;
      // No cast, to match the View field type.
      View filterTitleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      // The field is middleImage but the id is R.id.middle. Renaming one does not rename
      // the other.
      id = R.id.middle;
      ImageView middleImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middleImage == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeed. The root is cast here, after the children,
      // so a missing child is reported before a root of the wrong type.
      return new FilterReportBinding((RelativeLayout) rootView, filterButtonLayout, filterDateFrom,
          filterDateFromDate, filterDateTo, filterDateToDate, filterReportCancel, filterReportOk,
          filterTitle, filterTitleLayout, filterTitleSeparator, middleImage, rlTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
