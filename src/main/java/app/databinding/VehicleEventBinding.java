/*
 * Declares the views of a data-binding layout made of a card view, a pie chart and two linear
 * layouts, plus an abstract setter for the bound VehicleEventDTO that a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renlavel.gps.tracker.model.VehicleEventDTO;

public abstract class VehicleEventBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardView;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final LinearLayout summaryLayout;

  @NonNull
  public final LinearLayout detailsLayout;

  /**
   * Nothing in this class assigns the bound event, so it stays null until a subclass sets it.
   */
  protected VehicleEventDTO mEvent;

  protected VehicleEventBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, PieChart pieChart, LinearLayout summaryLayout,
      LinearLayout detailsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.pieChart = pieChart;
    this.summaryLayout = summaryLayout;
    this.detailsLayout = detailsLayout;
    // Each alias shares a view object with a field above: the same pie chart, detailsLayout as the
    // most efficient layout, summaryLayout as the least efficient one, and the card as a plain
    // View header.
    this.drivingBehaviourChart = pieChart;
    this.mostEfficientLayout = detailsLayout;
    this.leastEfficientLayout = summaryLayout;
    this.header = cardView;
  }

  /** The names the analytics dashboard's driving section uses for these views. */
  public final PieChart drivingBehaviourChart;
  public final LinearLayout mostEfficientLayout;
  public final LinearLayout leastEfficientLayout;
  public final View header;

  /**
   * Accepts null, so implementations must handle an absent event.
   */
  public abstract void setEvent(@Nullable VehicleEventDTO event);
}
