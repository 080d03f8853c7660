package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.DurationDTO;

/**
 * Abstract data binding holding a bar chart and two side layouts. setDuration is implemented by
 * the concrete subclass.
 */
public abstract class DurationChartBinding extends ViewDataBinding {
    public final BarChart barChart;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    protected DurationDTO duration;

    protected DurationChartBinding(Object obj, View view, int i, BarChart barChart, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.barChart = barChart;
        this.leftLayout = linearLayout;
        this.rightLayout = linearLayout2;
    }

    public abstract void setDuration(DurationDTO paramDurationDTO);
}
