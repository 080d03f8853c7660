/*
 * Abstract data binding base for a layout with one bound TextView, which the concrete binding
 * supplies and which is exposed as the final textView field.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SingleTextBinding extends ViewDataBinding 
    {
    // views
    public final TextView textView;

    protected SingleTextBinding(Object bindingComponent, View root, int localFieldCount, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.textView = textView;
    }

}
