/*
 * Declares the data-binding contract for temp_report_layout: a summary TextView exposed directly,
 * a bindable label and report data, abstract setters for both, and two static inflate methods. The
 * three-argument inflate fills in the default binding component and forwards to the four-argument
 * one. That form returns the binding the data binding library maps to the layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;

/**
 * Binding for the temperature report layout.
 */
public abstract class FuelChartReportBinding2
        extends ViewDataBinding {
    /**
     * Passed in by the subclass constructor; in FuelChartReportBindingImpl it is the view at index
     * 3 of the mapped bindings and shows the report's loc value.
     */
    @NonNull
    public final TextView summaryView;
    @Bindable
    protected String label;
    @Bindable
    protected FuelChartReportData reportData;

    protected FuelChartReportBinding2(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView _summaryView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = _summaryView;
    }

    public abstract void setReportData(
            FuelChartReportData reportData
    );

    public abstract void setLabel(
            String label
    );

    /**
     * Same as the four-argument form with the default binding component.
     */
    @NonNull
    public static FuelChartReportBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent
    ) {
        // getDefaultComponent returns the component set globally through DataBindingUtil, or null
        // when none was set.
        return inflate(
                inflater, container, attachToParent,
                DataBindingUtil.getDefaultComponent()
        );
    }

    @NonNull
    public static FuelChartReportBinding2 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        return (FuelChartReportBinding2) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.temp_report_layout, container, attachToParent,
                bindingComponent
        );
    }
}
