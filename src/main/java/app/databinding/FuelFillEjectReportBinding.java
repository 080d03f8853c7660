/*
 * Data-binding base for a layout with one TextView and two bindable variables, a
 * FuelChartReportData and a title, which are set through abstract setters. Both static inflate
 * methods end in ViewDataBinding.inflateInternal with this layout's id, and that call returns the
 * binding instance.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;

public abstract class FuelFillEjectReportBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvReport;

  /**
   * These hold the values last given to setFuelChartReportData and setTitle, for the implementing
   * class to read while binding.
   */
  protected FuelChartReportData mFuelChartReportData;

  protected String mTitle;

  protected FuelFillEjectReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvReport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvReport = tvReport;
  }

  public abstract void setFuelChartReportData(FuelChartReportData fuelChartReportData);

  public abstract void setTitle(String title);

  @NonNull
  public static FuelFillEjectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    Object component = androidx.databinding.DataBindingUtil.getDefaultComponent();
    // Passes the default binding component.
    return inflate(inflater, root, attachToRoot, component);
  }

  /**
   * component may be null. It is handed to inflateInternal unchanged, together with root and
   * attachToRoot.
   */
  @NonNull
  public static FuelFillEjectReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FuelFillEjectReportBinding>inflateInternal(inflater, R.layout.fuel_fill_eject_report_layout, root, attachToRoot, component);
  }
}
