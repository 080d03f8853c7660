/*
 * Inflates or binds a RelativeLayout with nine children: an appcompat Toolbar, a Spinner, an
 * EditText, four TextViews for the from and to dates and times, a schedule TextView and a
 * LinearLayout. inflate inflates without attaching, adds the root to the parent when asked, and
 * then calls bind. bind checks each id in a fixed order. The first id it does not find is named in
 * a NullPointerException, and no binding is returned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.rytmap.gps.R;

public final class SimTrackLayoutBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnSchedule;

  @NonNull
  public final EditText etFrequency;

  /**
   * Each end of the range has separate date and time TextViews. The ids filter_date_from_date and
   * filter_date_to_date also appear in FilterReportBinding, but each lookup searches only under
   * the rootView it is given.
   */
  @NonNull
  public final TextView filterDateFromDate;

  @NonNull
  public final TextView filterDateFromTime;

  @NonNull
  public final TextView filterDateToDate;

  @NonNull
  public final TextView filterDateToTime;

  @NonNull
  public final LinearLayout lnlScheduleDetail;

  /**
   * This is the appcompat Toolbar, so a platform Toolbar with the same id fails the cast.
   */
  @NonNull
  public final Toolbar myToolbar;

  @NonNull
  public final Spinner sprVehicles;

  private SimTrackLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnSchedule,
      @NonNull EditText etFrequency, @NonNull TextView filterDateFromDate,
      @NonNull TextView filterDateFromTime, @NonNull TextView filterDateToDate,
      @NonNull TextView filterDateToTime, @NonNull LinearLayout lnlScheduleDetail,
      @NonNull Toolbar myToolbar, @NonNull Spinner sprVehicles) {
    this.rootView = rootView;
    this.btnSchedule = btnSchedule;
    this.etFrequency = etFrequency;
    this.filterDateFromDate = filterDateFromDate;
    this.filterDateFromTime = filterDateFromTime;
    this.filterDateToDate = filterDateToDate;
    this.filterDateToTime = filterDateToTime;
    this.lnlScheduleDetail = lnlScheduleDetail;
    this.myToolbar = myToolbar;
    this.sprVehicles = sprVehicles;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attaching, so the root's layout_ attributes are not resolved
   * against a parent.
   */
  @NonNull
  public static SimTrackLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent, so parent must not be null in that case.
   */
  @NonNull
  public static SimTrackLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sim_track_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if my_toolbar is missing, the first seven lookups succeed, spr_vehicles is never
   * searched, and the error names my_toolbar. A view found with the wrong class throws a
   * ClassCastException instead.
   */
  @NonNull
  public static SimTrackLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id left in id for the error message.
    int id;
    missingId: {
      id = R.id.btn_schedule;
      TextView btnSchedule = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (btnSchedule == null) {
        break missingId;
      }

      id = R.id.et_frequency;
      EditText etFrequency = (EditText) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (etFrequency == null) {
        break missingId;
      }

      id = R.id.filter_date_from_date;
      TextView filterDateFromDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromDate == null) {
        break missingId;
      }

      id = R.id.filter_date_from_time;
      TextView filterDateFromTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterDateFromTime == null) {
        break missingId;
      }

      id = R.id.filter_date_to_date;
      TextView filterDateToDate = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterDateToDate == null) {
        break missingId;
      }

      id = R.id.filter_date_to_time;
      TextView filterDateToTime = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (filterDateToTime == null) {
        break missingId;
      }

      id = R.id.lnl_schedule_detail;
      LinearLayout lnlScheduleDetail = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lnlScheduleDetail == null) {
        break missingId;
      }

      id = R.id.my_toolbar;
      Toolbar myToolbar = (Toolbar) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (myToolbar == null) {
        break missingId;
      }

      id = R.id.spr_vehicles;
      Spinner sprVehicles = (Spinner) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (sprVehicles == null) {
        break missingId;
      }

      // The root is cast last, after every child lookup has succeeded.
      return new SimTrackLayoutBinding((RelativeLayout) rootView, btnSchedule, etFrequency,
          filterDateFromDate, filterDateFromTime, filterDateToDate, filterDateToTime,
          lnlScheduleDetail, myToolbar, sprVehicles);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
