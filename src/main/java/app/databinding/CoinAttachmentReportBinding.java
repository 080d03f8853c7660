/*
 * Declares the data-binding contract for the coin attachment report layout: two bindable
 * variables, their abstract setters, and static inflate methods that pass the layout id to the
 * data binding library, which builds the concrete subclass for it. Callers inflate first, then
 * pass a label and a model through the setters so the layout's expressions can read them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.VehicleCoinAttachModel;

/**
 * Binding for the coin attachment report layout.
 */
public abstract class CoinAttachmentReportBinding
        extends ViewDataBinding {
    /**
     * Written through setLabel rather than directly, so that any rebind logic in the concrete
     * binding runs.
     */
    @Bindable
    protected String label;
    @Bindable
    protected VehicleCoinAttachModel attachModel;

    protected CoinAttachmentReportBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setAttachModel(
            VehicleCoinAttachModel attachModel
    );

    public abstract void setLabel(
            String label
    );

    /**
     * Delegates with the default binding component.
     */
    @NonNull
    public static CoinAttachmentReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent
    ) {
        return inflate(
                inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    public static CoinAttachmentReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // inflateInternal inflates coin_attachment_report_layout and returns the binding the
        // library maps to it; the cast throws ClassCastException if that binding isn't this type.
        return (CoinAttachmentReportBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.coin_attachment_report_layout, container,
                attachToParent, bindingComponent
        );
    }
}
