package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Abstract data-binding base for fuel_eject_layout, the fuel theft card of the analytics
 * dashboard: its bar chart and the top and least vehicle lists. FuelEjectLayoutBinding is its
 * implementation.
 */
public abstract class FuelConsumeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BarChart fuelEjectChart;

    @NonNull
    public final LinearLayout leastLayout;

    @NonNull
    public final LinearLayout topLayout;

    protected FuelConsumeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
            BarChart fuelEjectChart, LinearLayout leastLayout, LinearLayout topLayout) {
        super(bindingComponent, root, localFieldCount);
        this.fuelEjectChart = fuelEjectChart;
        this.leastLayout = leastLayout;
        this.topLayout = topLayout;
    }
}
