/*
 * Holds typed references to the views of the daywise_km_activity layout: a horizontal bar chart, a
 * progress icon inside a progress layout, a recycler view and an included toolbar. inflate builds
 * the view tree and hands it to bind. bind looks up each view by ID and stops at the first missing
 * one with an exception naming it. The included toolbar is wrapped in its own ToolbarBinding, and
 * getRoot returns the outer RelativeLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.rytmap.gps.R;

import androidx.viewbinding.ViewBindings;

public final class DaywiseKmBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalBarChart hzntlBarChartView;

  @NonNull
  public final ImageView progressIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout progressLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private DaywiseKmBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalBarChart hzntlBarChartView,
      @NonNull ImageView progressIcon, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout progressLayout, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.hzntlBarChartView = hzntlBarChartView;
    this.progressIcon = progressIcon;
    this.recyclerView = recyclerView;
    this.progressLayout = progressLayout;
    this.toolbar = toolbar;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DaywiseKmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DaywiseKmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching still gives the root layout params generated by
    // that parent; attaching is done separately below, so attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.daywise_km_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DaywiseKmBinding bind(@NonNull View rootView) {
    // id always holds the last ID looked up, so after a break it names the view that was missing.
    int id;
    // The labeled block lets every failed lookup jump to the shared error path below with a single
    // break.
    missingId: {
      id = R.id.hzntl_bar_chart_view;
      HorizontalBarChart hzntlBarChartView =
          (HorizontalBarChart) ViewBindings.findChildViewById(rootView, id);
      if (hzntlBarChartView == null) {
        break missingId;
      }

      id = R.id.iv_progress_icon;
      ImageView progressIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (progressIcon == null) {
        break missingId;
      }

      id = R.id.km_date_wise_recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_progress_layout;
      RelativeLayout progressLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressLayout == null) {
        break missingId;
      }

      id = R.id.tl;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast assumes the layout's root is a RelativeLayout; any other root type throws
      // ClassCastException.
      return new DaywiseKmBinding((RelativeLayout) rootView, hzntlBarChartView, progressIcon,
          recyclerView, progressLayout, binding_toolbar);
    }
    // getResourceName turns the numeric ID into its readable resource name, so the message
    // identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
