/*
 * Declares the bindable state of one single-choice row: the selection item, its listener and the
 * shown text. Getters are here, and a subclass supplies the setters. The static inflate and bind
 * methods go through ViewDataBinding. The concrete instance is therefore whatever the data binding
 * mapper builds for single_selection_item_layout, cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import callbacks.SelectionListener;
import com.renlavel.gps.tracker.model.SelectionData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * Base binding of single_selection_item_layout, one text row of a single-choice list that reports
 * the tapped item to its handler. SelectionItemBindingImpl fills it.
 */
public abstract class SelectionItemBinding extends ViewDataBinding {
    /**
     * The getters below only return these fields as last stored, so each reads null until a value
     * is assigned.
     */
    @Bindable
    protected SelectionData selection;

    @Bindable
    protected SelectionListener handler;

    @Bindable
    protected String text;

    protected SelectionItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSelection(@Nullable SelectionData selection);

    @Nullable
    public SelectionData getSelection() {
        return selection;
    }

    public abstract void setHandler(@Nullable SelectionListener handler);

    @Nullable
    public SelectionListener getHandler() {
        return handler;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }

    @NonNull
    public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // The overloads without a component pass DataBindingUtil's default component, which is
        // null unless the app installed one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and asks the mapper for its binding; the type
        // argument casts that result to this base class.
        return ViewDataBinding.<SelectionItemBinding>inflateInternal(inflater, R.layout.single_selection_item_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SelectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the mapper returned this type for the layout, so the view must come
        // from single_selection_item_layout.
        return (SelectionItemBinding) ViewDataBinding.bind(component, view, R.layout.single_selection_item_layout);
    }
}
