package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding of activity_maps, the maps screen; nothing in the app reads its views.
 * DataBinderMapperImpl creates it for the layout; it has no variables.
 */
public class MapsActivityBinding extends RootOnlyBinding {
  public MapsActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root);
  }
}
