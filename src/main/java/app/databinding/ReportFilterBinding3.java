/*
 * View binding for a report filter panel. bind looks up sixteen child views by id in a fixed
 * order, and the first lookup that returns null leaves the labelled block. If every view is found,
 * bind passes them all to the private constructor. Otherwise it throws a NullPointerException that
 * names the id that could not be found.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.rytmap.gps.R;

public final class ReportFilterBinding3 {
  private final RelativeLayout rootView;

  public final LinearLayout durationContainer;

  public final EditText durationMintsInput;

  public final LinearLayout filterTitleLayout;

  public final View filterTitleSeparator;

  public final LinearLayout fixedTimeContainer;

  public final TextView durationLabel;

  public final TextView durationMintsLabel;

  public final TextView fixedTimeLabel;

  public final TextView vehicleLabel;

  public final LinearLayout shareButtonLayout;

  public final TextView shareReportCancel;

  public final TextView shareReportOk;

  public final TextView shareTitle;

  public final TextView fixedTimeView;

  public final Spinner durationSpinner;

  public final TextView vehicleView;

  /**
   * Private: instances come only from bind, after every lookup has returned a view.
   */
  private ReportFilterBinding3(RelativeLayout rootView, LinearLayout durationContainer,
      EditText durationMintsInput, LinearLayout filterTitleLayout, View filterTitleSeparator,
      LinearLayout fixedTimeContainer, TextView durationLabel, TextView durationMintsLabel,
      TextView fixedTimeLabel, TextView vehicleLabel, LinearLayout shareButtonLayout,
      TextView shareReportCancel, TextView shareReportOk, TextView shareTitle,
      TextView fixedTimeView, Spinner durationSpinner, TextView vehicleView) {
    this.rootView = rootView;
    this.durationContainer = durationContainer;
    this.durationMintsInput = durationMintsInput;
    this.filterTitleLayout = filterTitleLayout;
    this.filterTitleSeparator = filterTitleSeparator;
    this.fixedTimeContainer = fixedTimeContainer;
    this.durationLabel = durationLabel;
    this.durationMintsLabel = durationMintsLabel;
    this.fixedTimeLabel = fixedTimeLabel;
    this.vehicleLabel = vehicleLabel;
    this.shareButtonLayout = shareButtonLayout;
    this.shareReportCancel = shareReportCancel;
    this.shareReportOk = shareReportOk;
    this.shareTitle = shareTitle;
    this.fixedTimeView = fixedTimeView;
    this.durationSpinner = durationSpinner;
    this.vehicleView = vehicleView;
  }

  public static ReportFilterBinding3 bind(View rootView) {
    // id is declared outside the labelled block so that, after a break, it still holds the id
    // whose lookup failed.
    int id;
    // Each null check breaks out of this block to the error code below. Only a run in which all
    // sixteen lookups succeed reaches the return statement.
    missingId: {
      id = R.id.duration_container;
      LinearLayout durationContainer = (LinearLayout) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (durationContainer == null) {
        break missingId;
      }

      id = R.id.et_duration_mint;
      EditText durationMintsInput = (EditText) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (durationMintsInput == null) {
        break missingId;
      }

      id = R.id.filter_title_layout;
      LinearLayout filterTitleLayout = (LinearLayout) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (filterTitleLayout == null) {
        break missingId;
      }

      id = R.id.filter_title_separator;
      // The separator is kept as a plain View, so it needs no cast.
      View filterTitleSeparator = BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (filterTitleSeparator == null) {
        break missingId;
      }

      id = R.id.fixed_time_container;
      LinearLayout fixedTimeContainer = (LinearLayout) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (fixedTimeContainer == null) {
        break missingId;
      }

      id = R.id.lbl_duration;
      TextView durationLabel = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (durationLabel == null) {
        break missingId;
      }

      id = R.id.lbl_duration_mints;
      TextView durationMintsLabel = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (durationMintsLabel == null) {
        break missingId;
      }

      id = R.id.lbl_fixed_time;
      TextView fixedTimeLabel = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (fixedTimeLabel == null) {
        break missingId;
      }

      id = R.id.lbl_vehicle;
      TextView vehicleLabel = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (vehicleLabel == null) {
        break missingId;
      }

      id = R.id.share_button_layout;
      LinearLayout shareButtonLayout = (LinearLayout) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (shareButtonLayout == null) {
        break missingId;
      }

      id = R.id.share_report_cancel;
      TextView shareReportCancel = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (shareReportCancel == null) {
        break missingId;
      }

      id = R.id.share_report_ok;
      TextView shareReportOk = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (shareReportOk == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.tv_fixed_time;
      TextView fixedTimeView = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (fixedTimeView == null) {
        break missingId;
      }

      id = R.id.tv_select_duration;
      // tv_select_duration is cast to Spinner, so the layout must hold a Spinner under that id or
      // this line throws ClassCastException.
      Spinner durationSpinner = (Spinner) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (durationSpinner == null) {
        break missingId;
      }

      id = R.id.tv_select_vehicle;
      TextView vehicleView = (TextView) BindingHelpers.ViewBindings.findChildView(rootView, id);
      if (vehicleView == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new ReportFilterBinding3((RelativeLayout) rootView, durationContainer,
          durationMintsInput, filterTitleLayout, filterTitleSeparator, fixedTimeContainer,
          durationLabel, durationMintsLabel, fixedTimeLabel, vehicleLabel, shareButtonLayout,
          shareReportCancel, shareReportOk, shareTitle, fixedTimeView, durationSpinner,
          vehicleView);
    }
    // Reached only through a break. getResourceName gives the full name of the failing id, for
    // example "<package>:id/share_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
