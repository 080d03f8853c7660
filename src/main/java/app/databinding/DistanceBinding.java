/*
 * Abstract data-binding base for a distance view. It keeps the bar chart and the longest- and
 * shortest-distance layouts that its constructor receives. It also holds a protected DistanceDTO
 * that concrete bindings fill through setDistance and read when they bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.DistanceDTO;

public abstract class DistanceBinding extends ViewDataBinding {
  @NonNull
  public final BarChart barchart;

  @NonNull
  public final LinearLayout longestDistanceLayout;

  @NonNull
  public final LinearLayout shortestDistanceLayout;

  protected DistanceDTO distance;

  protected DistanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart barchart, LinearLayout longestDistanceLayout, LinearLayout shortestDistanceLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barchart = barchart;
    this.longestDistanceLayout = longestDistanceLayout;
    this.shortestDistanceLayout = shortestDistanceLayout;
  }

  public abstract void setDistance(@Nullable DistanceDTO distance);
}
