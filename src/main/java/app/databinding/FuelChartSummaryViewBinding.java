/*
 * Wraps an inflated summary view whose root is a HorizontalScrollView and holds its fourteen text
 * cells: seven labels and seven values. bind casts the root and hands it to the constructor. The
 * constructor fetches every cell through required in declaration order and stops with a
 * NullPointerException naming the first id that is not found. getRoot and summaryScroll both
 * return the root passed to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.rytmap.gps.R;

/**
 * Binding of fuel_chart_summary_view: the fuel chart report's summary table, a label row and a
 * value row in a horizontal scroll.
 */
public final class FuelChartSummaryViewBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;
  public final HorizontalScrollView summaryScroll;
  public final TextView serialNoLabel;
  public final TextView initialFuelLabel;
  public final TextView finalFuelLabel;
  public final TextView totalDistanceLabel;
  public final TextView totalFuelFillLabel;
  public final TextView totalFuelTheftLabel;
  public final TextView totalFuelConsumptionLabel;
  public final TextView initialFuelValue;
  public final TextView finalFuelValue;
  public final TextView totalDistanceValue;
  public final TextView totalFuelFillValue;
  public final TextView totalFuelTheftValue;
  public final TextView totalFuelConsumptionValue;
  public final TextView mileageValue;

  private FuelChartSummaryViewBinding(@NonNull HorizontalScrollView rootView) {
    this.rootView = rootView;
    // This is the root itself, so summaryScroll and getRoot return the same object.
    this.summaryScroll = rootView;
    this.serialNoLabel = required(rootView, R.id.serial_no_label);
    this.initialFuelLabel = required(rootView, R.id.initial_fuel_label);
    this.finalFuelLabel = required(rootView, R.id.final_fuel_label);
    this.totalDistanceLabel = required(rootView, R.id.total_distance_label);
    this.totalFuelFillLabel = required(rootView, R.id.total_fuel_fill_label);
    this.totalFuelTheftLabel = required(rootView, R.id.total_fuel_theft_label);
    this.totalFuelConsumptionLabel = required(rootView, R.id.total_fuel_consumption_label);
    this.initialFuelValue = required(rootView, R.id.initial_fuel_value);
    this.finalFuelValue = required(rootView, R.id.final_fuel_value);
    this.totalDistanceValue = required(rootView, R.id.total_distance_value);
    this.totalFuelFillValue = required(rootView, R.id.total_fuel_fill_value);
    this.totalFuelTheftValue = required(rootView, R.id.total_fuel_theft_value);
    this.totalFuelConsumptionValue = required(rootView, R.id.total_fuel_consumption_value);
    this.mileageValue = required(rootView, R.id.mileage_value);
  }

  /**
   * T is inferred from each assignment, so the constructor's fields get TextView with no written
   * cast. Because of erasure, a found view of another class fails with ClassCastException at the
   * assignment in the constructor, not inside this method.
   */
  private static <T extends View> T required(View rootView, int id) {
    T view = rootView.findViewById(id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelChartSummaryViewBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException when the root is not a HorizontalScrollView, and this
    // happens before any child lookup runs.
    return new FuelChartSummaryViewBinding((HorizontalScrollView) rootView);
  }
}
