package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * The binding of dms_report_table_header: it has no variables, it only resolves its views.
 */
public class DmsReportTableHeaderBinding extends RootOnlyBinding {
  public DmsReportTableHeaderBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
