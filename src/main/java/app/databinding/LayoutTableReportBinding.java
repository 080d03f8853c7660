package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of layout_table_report, a report table container; nothing in the app reads its views.
 * DataBinderMapperImpl creates it for the layout; it has no variables.
 */
public class LayoutTableReportBinding extends RootOnlyBinding {
  public LayoutTableReportBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
