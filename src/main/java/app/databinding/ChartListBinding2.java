/*
 * Holds typed references to a pie chart, two recycler views, a horizontal scroll view, a linear
 * layout and a scroll view from a data-bound layout, as final public fields that callers configure
 * directly. The abstract class declares no variables or binding logic, so a concrete subclass
 * supplies every view through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;

public abstract class ChartListBinding2 extends ViewDataBinding {
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final HorizontalScrollView horizontalScroll;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final ScrollView scrollView;

  protected ChartListBinding2(final Object _bindingComponent, final View _root,
      final int _localFieldCount, final PieChart pieChart, final RecyclerView recyclerView,
      final HorizontalScrollView horizontalScroll, final RecyclerView recyclerView2,
      final LinearLayout contentLayout, final ScrollView scrollView) {
    // Passes the component, root and local field count unchanged to ViewDataBinding before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.pieChart = pieChart;
    this.recyclerView = recyclerView;
    this.horizontalScroll = horizontalScroll;
    this.recyclerView2 = recyclerView2;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
  }
}
