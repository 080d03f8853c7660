/*
 * View-binding holder for a ScrollView-rooted layout with one ImageView and seventeen TextView
 * children, each held in a public final field. inflate inflates without attaching, optionally adds
 * the root to the parent and calls bind. bind resolves all eighteen ids in a fixed order and
 * either builds the holder or throws a NullPointerException naming the first missing id. Callers
 * read the fields to attach listeners; the class keeps no other state.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rytmap.gps.R;

/**
 * Binding of report_filter_view, the list of reports the user can open, with a cancel icon.
 */
public final class ReportFilterBinding2 implements ViewBinding {
  /**
   * Private, so callers reach the root through getRoot, the ViewBinding interface's single method.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The only ImageView here; every other child is a TextView.
   */
  @NonNull
  public final ImageView cancelIcon;

  @NonNull
  public final TextView tvAdasReport;

  @NonNull
  public final TextView tvAdditionalReport;

  @NonNull
  public final TextView tvChartReport;

  @NonNull
  public final TextView tvDmsReport;

  @NonNull
  public final TextView tvDriverAssignReport;

  @NonNull
  public final TextView tvDrivingBehaviour;

  /**
   * The field is tvELockReport but the view id is tv_elock_report; the casing differs, so search
   * for both spellings when renaming.
   */
  @NonNull
  public final TextView tvELockReport;

  @NonNull
  public final TextView tvFillEjectReport;

  @NonNull
  public final TextView tvFuelConsumedReport;

  @NonNull
  public final TextView tvGeoFenceReport;

  @NonNull
  public final TextView tvLannoLixReport;

  @NonNull
  public final TextView tvLocateReport;

  @NonNull
  public final TextView tvSensorReport;

  @NonNull
  public final TextView tvSpeedVsDistanceReport;

  @NonNull
  public final TextView tvStatusReport;

  @NonNull
  public final TextView tvTempReport;

  @NonNull
  public final TextView tvTravelSummaryReport;

  private ReportFilterBinding2(@NonNull ScrollView rootView, @NonNull ImageView cancelIcon, @NonNull TextView tvAdasReport, @NonNull TextView tvAdditionalReport, @NonNull TextView tvChartReport, @NonNull TextView tvDmsReport, @NonNull TextView tvDriverAssignReport, @NonNull TextView tvDrivingBehaviour, @NonNull TextView tvELockReport, @NonNull TextView tvFillEjectReport, @NonNull TextView tvFuelConsumedReport, @NonNull TextView tvGeoFenceReport, @NonNull TextView tvLannoLixReport, @NonNull TextView tvLocateReport, @NonNull TextView tvSensorReport, @NonNull TextView tvSpeedVsDistanceReport, @NonNull TextView tvStatusReport, @NonNull TextView tvTempReport, @NonNull TextView tvTravelSummaryReport) {
    this.rootView = rootView;
    this.cancelIcon = cancelIcon;
    this.tvAdasReport = tvAdasReport;
    this.tvAdditionalReport = tvAdditionalReport;
    this.tvChartReport = tvChartReport;
    this.tvDmsReport = tvDmsReport;
    this.tvDriverAssignReport = tvDriverAssignReport;
    this.tvDrivingBehaviour = tvDrivingBehaviour;
    this.tvELockReport = tvELockReport;
    this.tvFillEjectReport = tvFillEjectReport;
    this.tvFuelConsumedReport = tvFuelConsumedReport;
    this.tvGeoFenceReport = tvGeoFenceReport;
    this.tvLannoLixReport = tvLannoLixReport;
    this.tvLocateReport = tvLocateReport;
    this.tvSensorReport = tvSensorReport;
    this.tvSpeedVsDistanceReport = tvSpeedVsDistanceReport;
    this.tvStatusReport = tvStatusReport;
    this.tvTempReport = tvTempReport;
    this.tvTravelSummaryReport = tvTravelSummaryReport;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent, the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFilterBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, so bind receives the
    // ScrollView; the parent is used only for layout params.
    View root = inflater.inflate(R.layout.report_filter_view, parent, false);
    // When this is true, parent must be non-null. The view is added before bind runs, so a missing
    // id still throws after the view has joined the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFilterBinding2 bind(@NonNull View rootView) {
    // Holds the id currently being looked up; after a break it is the id that was not found.
    int id;
    // Labeled block: any break jumps past the return to the error path, which avoids a nested if
    // for each view.
    missingId: {
      id = R.id.cancel_icon;
      // findChildViewById is generic, so a view of a different class under this id fails the cast
      // at this assignment.
      ImageView cancelIcon = ViewBindings.findChildViewById(rootView, id);
      if (cancelIcon == null) {
        break missingId;
      }

      id = R.id.tv_adas_report;
      TextView tvAdasReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAdasReport == null) {
        break missingId;
      }

      id = R.id.tv_additional_report;
      TextView tvAdditionalReport = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalReport == null) {
        break missingId;
      }

      id = R.id.tv_chart_report;
      TextView tvChartReport = ViewBindings.findChildViewById(rootView, id);
      if (tvChartReport == null) {
        break missingId;
      }

      id = R.id.tv_dms_report;
      TextView tvDmsReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDmsReport == null) {
        break missingId;
      }

      id = R.id.tv_driver_assign_report;
      TextView tvDriverAssignReport = ViewBindings.findChildViewById(rootView, id);
      if (tvDriverAssignReport == null) {
        break missingId;
      }

      // The field and id for driving behaviour lack the _report suffix that the other report
      // entries use.
      id = R.id.tv_driving_behaviour;
      TextView tvDrivingBehaviour = ViewBindings.findChildViewById(rootView, id);
      if (tvDrivingBehaviour == null) {
        break missingId;
      }

      id = R.id.tv_elock_report;
      TextView tvELockReport = ViewBindings.findChildViewById(rootView, id);
      if (tvELockReport == null) {
        break missingId;
      }

      id = R.id.tv_fill_eject_report;
      TextView tvFillEjectReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFillEjectReport == null) {
        break missingId;
      }

      id = R.id.tv_fuel_consumed_report;
      TextView tvFuelConsumedReport = ViewBindings.findChildViewById(rootView, id);
      if (tvFuelConsumedReport == null) {
        break missingId;
      }

      id = R.id.tv_geo_fence_report;
      TextView tvGeoFenceReport = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoFenceReport == null) {
        break missingId;
      }

      id = R.id.tv_lanno_lix_report;
      TextView tvLannoLixReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLannoLixReport == null) {
        break missingId;
      }

      id = R.id.tv_locate_report;
      TextView tvLocateReport = ViewBindings.findChildViewById(rootView, id);
      if (tvLocateReport == null) {
        break missingId;
      }

      id = R.id.tv_sensor_report;
      TextView tvSensorReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSensorReport == null) {
        break missingId;
      }

      id = R.id.tv_speed_vs_distance_report;
      TextView tvSpeedVsDistanceReport = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeedVsDistanceReport == null) {
        break missingId;
      }

      id = R.id.tv_status_report;
      TextView tvStatusReport = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusReport == null) {
        break missingId;
      }

      id = R.id.tv_temp_report;
      TextView tvTempReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTempReport == null) {
        break missingId;
      }

      // This is the last lookup. If several ids are missing, only the first in this order, from
      // cancel_icon through tv_travel_summary_report, is reported.
      id = R.id.tv_travel_summary_report;
      TextView tvTravelSummaryReport = ViewBindings.findChildViewById(rootView, id);
      if (tvTravelSummaryReport == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ScrollView; any other root throws ClassCastException
      // here, not the missing-id error.
      return new ReportFilterBinding2((ScrollView) rootView, cancelIcon, tvAdasReport, tvAdditionalReport, tvChartReport, tvDmsReport, tvDriverAssignReport, tvDrivingBehaviour, tvELockReport, tvFillEjectReport, tvFuelConsumedReport, tvGeoFenceReport, tvLannoLixReport, tvLocateReport, tvSensorReport, tvSpeedVsDistanceReport, tvStatusReport, tvTempReport, tvTravelSummaryReport);
    }
    // Reached only through a break, so id is set; getResourceName gives its package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws a NullPointerException with a message, so the crash names the missing view directly.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
