package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of sensor_report_header_layout, the header row of the sensor report table; nothing in the app reads its views.
 * DataBinderMapperImpl creates it for the layout; it has no variables.
 */
public class SensorReportHeaderLayoutBinding extends RootOnlyBinding {
  public SensorReportHeaderLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
