/*
 * Binds activity_speed_vs_distance by looking up the toolbar, filter button, pie chart and list by
 * ID in that order, stopping at the first one absent. inflate inflates without attaching, adds the
 * root to a parent only when asked, and passes it to bind. bind builds the toolbar's nested
 * binding as soon as its view is found and passes that single object to the constructor. getRoot
 * returns bind's argument cast to LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.rytmap.gps.R;

/**
 * Binding of activity_speed_vs_distance, the speed against distance report: the toolbar, a
 * filter button, the pie chart and the table rows. The toolbar is reached as tl and as
 * toolbarLayout, the two names its activities use.
 */
public final class ActivitySpeedVsDistanceBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding tl;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final ImageView filterButton;

  @NonNull
  public final PieChart pieChartView;

  @NonNull
  public final RecyclerView recyclerView;

  private ActivitySpeedVsDistanceBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding tl,
      @NonNull ImageView filterButton, @NonNull PieChart pieChartView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.tl = tl;
    // This is the same object as tl, not a second bind of the toolbar view, so anything set
    // through one name is seen through the other.
    this.toolbarLayout = tl;
    this.filterButton = filterButton;
    this.pieChartView = pieChartView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySpeedVsDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root stays unattached, and its root layout parameters are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeedVsDistanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs,
    // rather than the parent.
    View root = inflater.inflate(R.layout.activity_speed_vs_distance, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySpeedVsDistanceBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tl;
      View tl = ViewBindings.findChildViewById(rootView, id);
      if (tl == null) {
        break missingId;
      }
      // Runs before the remaining three lookups. The nested binding is therefore built even when a
      // later view is missing and bind then throws.
      ToolbarBinding binding_tl = ToolbarBinding.bind(tl);

      id = R.id.filter_button;
      // The type is inferred from the variable. A view of another class under filter_button throws
      // ClassCastException here rather than reaching the missing-ID message.
      ImageView filterButton = ViewBindings.findChildViewById(rootView, id);
      if (filterButton == null) {
        break missingId;
      }

      id = R.id.pie_chart_view;
      PieChart pieChartView = ViewBindings.findChildViewById(rootView, id);
      if (pieChartView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens only after all four lookups succeed.
      return new ActivitySpeedVsDistanceBinding((LinearLayout) rootView, binding_tl, filterButton,
          pieChartView, recyclerView);
    }
    // id still holds the last ID assigned before the break. For example, a layout missing both
    // pie_chart_view and recycler_view is reported as missing pie_chart_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
