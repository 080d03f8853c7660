package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.DistanceDTO;

/**
 * Base for distance bindings. It holds the chart and the two layouts found by ID, plus the
 * DistanceDTO that subclasses render in setDistance.
 */
public abstract class DistanceBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barChart;

  @NonNull
  public final LinearLayout leastLayout;

  @NonNull
  public final LinearLayout topLayout;

  protected DistanceDTO distance;

  protected DistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barChart, LinearLayout leastLayout, LinearLayout topLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barChart = barChart;
    this.leastLayout = leastLayout;
    this.topLayout = topLayout;
  }

  public abstract void setDistance(@Nullable DistanceDTO distance);
}
