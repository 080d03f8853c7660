/*
 * Abstract data binding for fuel_chart_report_layout with no view fields. It has only a label
 * string and a FuelChartReportData slot behind the abstract setLabel and setData. inflate resolves
 * it through ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.rytmap.gps.R;
import com.renlavel.gps.tracker.model.FuelChartReportData;

public abstract class FuelChartReportBinding extends ViewDataBinding {
    protected String label;

    protected FuelChartReportData data;

    protected FuelChartReportBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static FuelChartReportBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
        // Same as the four-argument form, but using DataBindingUtil's default binding component.
        return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, DataBindingUtil.getDefaultComponent());
    }

    public static FuelChartReportBinding inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
        // The parent and attach flag pass through unchanged; with attach false the parent only
        // supplies layout params and the root is not added to it.
        return (FuelChartReportBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, R.layout.fuel_chart_report_layout, paramViewGroup, paramBoolean, paramObject);
    }

    public abstract void setData(FuelChartReportData paramFuelChartReportData);

    public abstract void setLabel(String paramString);
}
