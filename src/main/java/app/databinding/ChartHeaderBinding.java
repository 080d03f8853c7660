package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Binding of a chart header block included in report layouts (activity_dms_report,
 * coin_report_layout, activity_analytics_dashboard, activity_driver_assignment_report). Callers
 * only keep it; it looks up no views of its own.
 */
public final class ChartHeaderBinding {
  @NonNull
  private final View rootView;

  private ChartHeaderBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @NonNull
  public static ChartHeaderBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ChartHeaderBinding(rootView);
  }
}
