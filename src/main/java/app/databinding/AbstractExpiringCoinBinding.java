/*
 * Declares the row binding's two abstract setters and the static factory that inflates the row
 * layout through data binding. The shorter inflate overload adds the default binding component and
 * delegates to the longer one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.ExpiringCoinReportDto;

/**
 * Abstract data-binding base for expiry_coin_report_layout, one row of the expiring coin report.
 * ExpiringCoinBindingImpl binds the report's fields into the row's views.
 */
public abstract class AbstractExpiringCoinBinding extends ViewDataBinding {
    /**
     * Stored for the implementing subclass. Nothing in this class reads these fields.
     */
    protected ExpiringCoinReportDto report;
    protected String label;

    protected AbstractExpiringCoinBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setDto(@Nullable ExpiringCoinReportDto report);

    public abstract void setIndex(@Nullable String label);

    @NonNull
    public static AbstractExpiringCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component, so this is the usual entry point.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractExpiringCoinBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout ID is fixed here, so both overloads yield a binding for the same row layout.
        // root only supplies layout parameters unless attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.expiry_coin_report_layout, root,
                attachToRoot, component);
    }
}
