/*
 * An abstract data binding for coin_distribution_report_layout with two bindable variables,
 * userCoinDistribution and label. The setters are abstract, so the concrete class decides how a
 * new value reaches the layout; the getters return the stored fields. inflate and bind get the
 * concrete binding for this layout from the data binding library and return it as this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.renlavel.gps.tracker.model.UserCoinDistributionModel;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;

/**
 * Base binding of coin_distribution_report_layout, one coin transfer of the coin distribution
 * report. UserCoinDistributionBindingImpl fills it.
 */
public abstract class UserCoinDistributionBinding extends ViewDataBinding {
    /**
     * Written by the concrete setter; getUserCoinDistribution returns it as last set, or null
     * before any set.
     */
    @Bindable
    protected UserCoinDistributionModel userCoinDistribution;

    @Bindable
    protected String label;

    /**
     * No view references are passed here, so any views the layout binds are held by the concrete
     * class.
     */
    protected UserCoinDistributionBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setUserCoinDistribution(@Nullable UserCoinDistributionModel userCoinDistribution);

    @Nullable
    public UserCoinDistributionModel getUserCoinDistribution() {
        return userCoinDistribution;
    }

    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return label;
    }

    @NonNull
    public static UserCoinDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCoinDistributionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates coin_distribution_report_layout and returns the binding class
        // the library maps to that layout.
        return ViewDataBinding.<UserCoinDistributionBinding>inflateInternal(inflater, R.layout.coin_distribution_report_layout, root, attachToRoot, component);
    }

    @NonNull
    public static UserCoinDistributionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserCoinDistributionBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by layout id; the cast gives callers the typed
        // variable setters.
        return (UserCoinDistributionBinding) ViewDataBinding.bind(component, view, R.layout.coin_distribution_report_layout);
    }
}
