/*
 * Declares the check box row's view and its two bindable values, selection and title, and leaves
 * their setters to a subclass that applies them. The static inflate and bind methods go through
 * ViewDataBinding with multi_selection_item_layout and cast the binding the data binding library
 * builds for that layout to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import com.renlavel.gps.tracker.model.SelectionData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * Base binding of multi_selection_item_layout, one check box row of a multiple-choice list.
 * MultiSelectionItemLayoutBinding fills it.
 */
public abstract class BaseSelectionBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;

    @Bindable
    protected SelectionData selection;

    @Bindable
    protected String title;

    /**
     * localFieldCount is the number of observable fields the subclass tracks; the subclass
     * resolves checkBox and passes it in.
     */
    protected BaseSelectionBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
    }

    /**
     * Abstract so the implementation can store the value, mark its own dirty bits and request a
     * rebind. The getters here only read the protected fields.
     */
    public abstract void setSelection(@Nullable SelectionData selection);

    @Nullable
    public SelectionData getSelection() {
        return selection;
    }

    public abstract void setTitle(@Nullable String title);

    @Nullable
    public String getTitle() {
        return title;
    }

    @NonNull
    public static BaseSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Forms without a component argument use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseSelectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for multi_selection_item_layout extends this
        // class.
        return ViewDataBinding.<BaseSelectionBinding>inflateInternal(inflater, R.layout.multi_selection_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static BaseSelectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseSelectionBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for an already inflated multi_selection_item_layout view; a binding
        // of another type makes the cast throw.
        return (BaseSelectionBinding) ViewDataBinding.bind(component, view, R.layout.multi_selection_item_layout);
    }
}
