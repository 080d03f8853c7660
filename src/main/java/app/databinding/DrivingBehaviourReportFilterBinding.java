/*
 * Holds typed references to the views of a filter panel: four checkboxes, a from/to date-and-time
 * pair, a title row, a cancel icon and a submit icon. The static bind method looks up each child
 * by resource id under the given root and stops at the first one that is absent. If all are found,
 * it passes the eighteen children and the root to the private constructor. Callers inflate the
 * layout themselves, call bind once, and then read the public final fields or getRoot; nothing
 * changes after construction.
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

public final class DrivingBehaviourReportFilterBinding {
  /**
   * The view passed to bind, kept private and reachable only through getRoot; bind casts it to
   * RelativeLayout, so a root of any other class fails with ClassCastException once every lookup
   * has passed.
   */
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final CheckBox cbHarshAcceleration;

  @NonNull
  public final CheckBox cbHarshBraking;

  @NonNull
  public final CheckBox cbHarshCornering;

  @NonNull
  public final CheckBox cbOverSpeed;

  @NonNull
  public final LinearLayout filterButtonLayout;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final ImageView filterReportCancel;

  @NonNull
  public final TextView reportTitle;

  @NonNull
  public final LinearLayout filterTitleLayout;

  /**
   * Looked up under the id ll_cb rather than an id matching the field name. The same holds for
   * fromLabel (ll_from), toLabel (ll_to) and topLayout (rl_top), so search by those ids when
   * editing the layout.
   */
  @NonNull
  public final LinearLayout cbLayout;

  @NonNull
  public final TextView fromLabel;

  @NonNull
  public final TextView toLabel;

  @NonNull
  public final ImageView middle;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final ImageView submit;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * parameter order must match the call in bind one for one, since many parameters share a type
   * and a swap would still compile.
   */
  private DrivingBehaviourReportFilterBinding(@NonNull RelativeLayout root,
      @NonNull CheckBox cbHarshAcceleration, @NonNull CheckBox cbHarshBraking,
      @NonNull CheckBox cbHarshCornering, @NonNull CheckBox cbOverSpeed,
      @NonNull LinearLayout filterButtonLayout, @NonNull TextView filterDateFromTime,
      @NonNull TextView filterDateToTime, @NonNull ImageView filterReportCancel,
      @NonNull TextView reportTitle, @NonNull LinearLayout filterTitleLayout,
      @NonNull LinearLayout cbLayout, @NonNull TextView fromLabel, @NonNull TextView toLabel,
      @NonNull ImageView middle, @NonNull RelativeLayout topLayout, @NonNull ImageView submit,
      @NonNull TextView tvFrom, @NonNull TextView tvTo) {
    this.root = root;
    this.cbHarshAcceleration = cbHarshAcceleration;
    this.cbHarshBraking = cbHarshBraking;
    this.cbHarshCornering = cbHarshCornering;
    this.cbOverSpeed = cbOverSpeed;
    this.filterButtonLayout = filterButtonLayout;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToTime = filterDateToTime;
    this.filterReportCancel = filterReportCancel;
    this.reportTitle = reportTitle;
    this.filterTitleLayout = filterTitleLayout;
    this.cbLayout = cbLayout;
    this.fromLabel = fromLabel;
    this.toLabel = toLabel;
    this.middle = middle;
    this.topLayout = topLayout;
    this.submit = submit;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Each result is cast to its field's widget class, so a view that exists under the right id but
   * has another class throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DrivingBehaviourReportFilterBinding bind(@NonNull View rootView) {
    // Looks up each required child view in order; the first missing id is reported.
    int id;
    // The labeled block works as a forward jump: each failed lookup breaks out to the error code,
    // with id still holding the id just tried. Only the return at the end of the block leaves the
    // method normally.
    missingId: {
      id = R.id.cbAcceleration;
      CheckBox cbHarshAcceleration = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbHarshAcceleration == null) {
        break missingId;
      }

      id = R.id.cbBreaking;
      CheckBox cbHarshBraking = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbHarshBraking == null) {
        break missingId;
      }

      id = R.id.cbCornering;
      CheckBox cbHarshCornering = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbHarshCornering == null) {
        break missingId;
      }

      id = R.id.cbOverspeed;
      CheckBox cbOverSpeed = (CheckBox) ViewBindings.findChildViewById(rootView, id);
      if (cbOverSpeed == null) {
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
      TextView reportTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (reportTitle == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.ll_cb;
      LinearLayout cbLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (cbLayout == null) {
        break missingId;
      }

      // Despite the ll_ prefix, this child is cast to TextView, so the layout must declare a
      // TextView or subclass under ll_from; the same goes for ll_to below.
      id = R.id.ll_from;
      TextView fromLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.ll_to;
      TextView toLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (toLabel == null) {
        break missingId;
      }

      id = R.id.middle;
      ImageView middle = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout topLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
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

      return new DrivingBehaviourReportFilterBinding((RelativeLayout) rootView, cbHarshAcceleration,
          cbHarshBraking, cbHarshCornering, cbOverSpeed, filterButtonLayout, filterDateFromTime,
          filterDateToTime, filterReportCancel, reportTitle, filterTitleLayout, cbLayout, fromLabel,
          toLabel, middle, topLayout, submit, tvFrom, tvTo);
    }
    // Reached only through a break. For example, if cbHarshAcceleration and cbHarshBraking
    // exist but cbHarshCornering does not, id holds cbHarshCornering's id, and its full resource
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
