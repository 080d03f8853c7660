/*
 * Holds typed references to the eighteen child views of a filter layout with a RelativeLayout
 * root. These are labels plus date and time texts for a from bound and a to bound, a type row with
 * label, icon, spinner and spinner text, a title row with separator, and a cancel and ok row. bind
 * finds each child by id in declaration order and throws on the first one missing, so every
 * instance has all fields set. getRoot returns the view that bind received, and nothing here
 * inflates the layout.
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

public final class FilterBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final TextView dateFromLabel;

  @NonNull
  public final TextView dateFromDate;

  @NonNull
  public final TextView dateFromTime;

  @NonNull
  public final TextView dateToLabel;

  @NonNull
  public final TextView dateToDate;

  @NonNull
  public final TextView dateToTime;

  @NonNull
  public final ImageView reportCancel;

  @NonNull
  public final ImageView reportOk;

  @NonNull
  public final TextView title;

  @NonNull
  public final LinearLayout titleLayout;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TextView typeLabel;

  @NonNull
  public final ImageView typeIcon;

  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final Spinner typeSpinner;

  @NonNull
  public final TextView typeSpinnerText;

  /**
   * This constructor is private, so the only way to build an instance is bind, which reaches it
   * only after all eighteen lookups returned non-null views.
   */
  private FilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout buttonLayout,
      @NonNull TextView dateFromLabel, @NonNull TextView dateFromDate,
      @NonNull TextView dateFromTime, @NonNull TextView dateToLabel, @NonNull TextView dateToDate,
      @NonNull TextView dateToTime, @NonNull ImageView reportCancel, @NonNull ImageView reportOk,
      @NonNull TextView title, @NonNull LinearLayout titleLayout, @NonNull View titleSeparator,
      @NonNull TextView typeLabel, @NonNull ImageView typeIcon, @NonNull RelativeLayout rlTop,
      @NonNull RelativeLayout rlType, @NonNull Spinner typeSpinner,
      @NonNull TextView typeSpinnerText) {
    this.root = rootView;
    this.buttonLayout = buttonLayout;
    this.dateFromLabel = dateFromLabel;
    this.dateFromDate = dateFromDate;
    this.dateFromTime = dateFromTime;
    this.dateToLabel = dateToLabel;
    this.dateToDate = dateToDate;
    this.dateToTime = dateToTime;
    this.reportCancel = reportCancel;
    this.reportOk = reportOk;
    this.title = title;
    this.titleLayout = titleLayout;
    this.titleSeparator = titleSeparator;
    this.typeLabel = typeLabel;
    this.typeIcon = typeIcon;
    this.rlTop = rlTop;
    this.rlType = rlType;
    this.typeSpinner = typeSpinner;
    this.typeSpinnerText = typeSpinnerText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  private final RelativeLayout root;

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup so that, once a break leaves the labelled block, it still
    // holds the id of the child that failed.
    int id;
    missingId: {
      id = R.id.filter_button_layout;
      LinearLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      // The from label is stored as dateFromLabel although its id is filter_date_from. The date
      // and time parts of each bound sit under the ids with _date and _time suffixes.
      id = R.id.filter_date_from;
      TextView dateFromLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateFromLabel == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView dateFromDate = ViewBindings.findChildViewById(rootView, id);
      if (dateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView dateFromTime = ViewBindings.findChildViewById(rootView, id);
      if (dateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to;
      TextView dateToLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateToLabel == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView dateToDate = ViewBindings.findChildViewById(rootView, id);
      if (dateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView dateToTime = ViewBindings.findChildViewById(rootView, id);
      if (dateToTime == null) {
        break missingId;
      }

      id = R.id.filter_report_cancel;
      ImageView reportCancel = ViewBindings.findChildViewById(rootView, id);
      if (reportCancel == null) {
        break missingId;
      }

      id = R.id.filter_report_ok;
      ImageView reportOk = ViewBindings.findChildViewById(rootView, id);
      if (reportOk == null) {
        break missingId;
      }

      id = R.id.filter_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      View titleSeparator = ViewBindings.findChildViewById(rootView, id);
      if (titleSeparator == null) {
        break missingId;
      }

      id = R.id.filter_type;
      TextView typeLabel = ViewBindings.findChildViewById(rootView, id);
      if (typeLabel == null) {
        break missingId;
      }

      // The type icon is looked up under the id middle, and the spinner under sensor_spnr_type, so
      // renaming those ids in the layout means changing these lines too.
      id = R.id.middle;
      ImageView typeIcon = ViewBindings.findChildViewById(rootView, id);
      if (typeIcon == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = ViewBindings.findChildViewById(rootView, id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.sensor_spnr_type;
      Spinner typeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinner == null) {
        break missingId;
      }

      id = R.id.tv_spnr_type;
      TextView typeSpinnerText = ViewBindings.findChildViewById(rootView, id);
      if (typeSpinnerText == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a RelativeLayout. The argument order
      // must match the constructor's parameter order, which follows the lookups above.
      return new FilterBinding((RelativeLayout) rootView, buttonLayout, dateFromLabel, dateFromDate,
          dateFromTime, dateToLabel, dateToDate, dateToTime, reportCancel, reportOk, title,
          titleLayout, titleSeparator, typeLabel, typeIcon, rlTop, rlType, typeSpinner,
          typeSpinnerText);
    }
    // Example: if the layout lacks rl_type, the fifteen earlier lookups succeed and id is
    // R.id.rl_type at the break. getResourceName then turns it into the full resource name shown
    // in the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
