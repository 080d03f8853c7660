/*
 * An abstract data binding for technician_list_item that holds two bindable variables, technician
 * and searchText. Their setters are left to the concrete subclass; the getters return the stored
 * fields. The static inflate and bind methods resolve the concrete binding for the layout through
 * the data binding library and return it as this type. The constructor takes no views, so the
 * subclass holds whatever views it binds.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renlavel.gps.tracker.model.TechnicianData;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * Base binding of technician_list_item, one job of the technician job list: vehicle number and
 * status of a TechnicianData. TechnicianListItemBinding fills it.
 */
public abstract class TechnicianItemBinding extends ViewDataBinding {
    @Bindable
    protected TechnicianData technician;

    @Bindable
    protected String searchText;

    /**
     * localFieldCount is the number of observable fields the subclass watches;
     * TechnicianListItemBinding passes 0.
     */
    protected TechnicianItemBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTechnician(@Nullable TechnicianData technician);

    @Nullable
    public TechnicianData getTechnician() {
        return technician;
    }

    public abstract void setSearchText(@Nullable String searchText);

    @Nullable
    public String getSearchText() {
        return searchText;
    }

    @NonNull
    public static TechnicianItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TechnicianItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<TechnicianItemBinding>inflateInternal(inflater, R.layout.technician_list_item, root, attachToRoot, component);
    }

    @NonNull
    public static TechnicianItemBinding bind(@NonNull View view) {
        // Delegates with DataBindingUtil's default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TechnicianItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (TechnicianItemBinding) ViewDataBinding.bind(component, view, R.layout.technician_list_item);
    }
}
