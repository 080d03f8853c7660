/*
 * Declares the data-binding contract for sensor_report_layout: a summary TextView exposed
 * directly, a bindable label and report data, abstract setters for both, and two inflate methods.
 * The three-argument inflate supplies DataBindingUtil's default component and delegates to the
 * four-argument form. That form lets the data binding library inflate the layout and return its
 * binding.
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
import com.renlavel.gps.tracker.model.SensorReportData;

/**
 * Binding for the sensor report layout.
 */
public abstract class SensorReportBinding
        extends ViewDataBinding {
    /**
     * Supplied by the subclass; in SensorReportBindingImpl it is mapped view index 4 and shows the
     * report's loc, or "--" when loc is null.
     */
    @NonNull
    public final TextView summaryView;
    @Bindable
    protected String label;
    @Bindable
    protected SensorReportData reportData;

    protected SensorReportBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            TextView _summaryView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.summaryView = _summaryView;
    }

    public abstract void setReportData(
            SensorReportData reportData
    );

    public abstract void setLabel(
            String label
    );

    /**
     * Calls the four-argument form with the default binding component.
     */
    @NonNull
    public static SensorReportBinding inflate(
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
    public static SensorReportBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup container,
            boolean attachToParent,
            @Nullable Object bindingComponent
    ) {
        // The cast throws ClassCastException if the binding the library maps to this layout isn't
        // a SensorReportBinding.
        return (SensorReportBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.sensor_report_layout, container, attachToParent,
                bindingComponent
        );
    }
}
