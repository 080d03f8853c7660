package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_sensor_report, the sensor report screen; nothing in the app reads its views.
 * DataBinderMapperImpl creates it for the layout; it has no variables.
 */
public class SensorReportActivityBinding extends RootOnlyBinding {
  public SensorReportActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
