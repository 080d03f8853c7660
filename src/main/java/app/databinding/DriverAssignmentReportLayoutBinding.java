package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of driver_assignment_report_layout: it has no variables, it only resolves its views.
 */
public class DriverAssignmentReportLayoutBinding extends RootOnlyBinding {
  public DriverAssignmentReportLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
