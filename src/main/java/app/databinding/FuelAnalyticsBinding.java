/*
 * Abstract data binding that exposes a BarChart and two LinearLayouts from its layout, plus one
 * bindable FuelAnalyticsDTO. The views arrive through the constructor, and setFuelAnalytics is
 * left for a subclass to implement.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.FuelAnalyticsDTO;

public abstract class FuelAnalyticsBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barchart;

  @NonNull
  public final LinearLayout leastLayout;

  @NonNull
  public final LinearLayout topLayout;

  @Bindable
  protected FuelAnalyticsDTO mFuelAnalytics;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; it is passed
   * unchanged to ViewDataBinding.
   */
  protected FuelAnalyticsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barchart, LinearLayout leastLayout, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barchart = barchart;
    this.leastLayout = leastLayout;
    this.topLayout = topLayout;
  }

  public abstract void setFuelAnalytics(@Nullable FuelAnalyticsDTO fuelAnalytics);
}
