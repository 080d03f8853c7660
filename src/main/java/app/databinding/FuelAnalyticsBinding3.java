package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

/**
 * Abstract data-binding holder with one variable. A subclass implements setFuelAnalytics, and
 * there are no inflate or bind factories here.
 */
public abstract class FuelAnalyticsBinding3 extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout layoutFirst;

  @NonNull
  public final LinearLayout layoutSecond;

  /**
   * Backing field for that variable; null is allowed.
   */
  protected FuelAnalyticsDTO mFuelAnalytics;

  protected FuelAnalyticsBinding3(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final BarChart barChart, final LinearLayout layoutFirst,
      final LinearLayout layoutSecond) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
  }

  public abstract void setFuelAnalytics(@Nullable final FuelAnalyticsDTO fuelAnalytics);
}
