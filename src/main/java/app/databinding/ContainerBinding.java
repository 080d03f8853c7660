package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract data-binding base for driver_assignment_header_layout, a bare LinearLayout container
 * with no views or variables of its own. ContainerBindingImpl is its implementation.
 */
public abstract class ContainerBinding extends ViewDataBinding {
    protected ContainerBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
