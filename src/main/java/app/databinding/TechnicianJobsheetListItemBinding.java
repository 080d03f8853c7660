package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of technician_jobsheet_list_item, one job sheet row of the technician lists; nothing in the app reads its views.
 * DataBinderMapperImpl creates it for the layout; it has no variables.
 */
public class TechnicianJobsheetListItemBinding extends RootOnlyBinding {
  public TechnicianJobsheetListItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
