/*
 * Abstract data binding for a duration chart, holding a bar chart and the longest- and
 * shortest-duration rows handed in by a subclass constructor, plus a protected DurationDTO slot
 * behind the abstract setDuration.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlavel.gps.tracker.model.DurationDTO;

public abstract class DurationChartBinding extends ViewDataBinding {
    public final BarChart durationBarchart;

    public final LinearLayout longestDurationLayout;

    public final LinearLayout shortestDurationLayout;

    protected DurationDTO duration;

    /**
     * No inflate method is declared here, so instances arise only through subclass constructors.
     */
    protected DurationChartBinding(Object obj, View view, int i, BarChart durationBarchart, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.durationBarchart = durationBarchart;
        this.longestDurationLayout = linearLayout;
        this.shortestDurationLayout = linearLayout2;
    }

    public abstract void setDuration(DurationDTO paramDurationDTO);
}
