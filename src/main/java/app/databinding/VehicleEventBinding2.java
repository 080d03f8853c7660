package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renlavel.gps.tracker.model.VehicleEventDTO;

/**
 * Abstract data binding with two pie charts and two layouts. setEvent is implemented by the
 * concrete subclass.
 */
public abstract class VehicleEventBinding2 extends ViewDataBinding {
    public final PieChart chart;

    public final CardView card;

    public final PieChart secondChart;

    public final LinearLayout legendLayout;

    public final LinearLayout contentLayout;

    protected VehicleEventDTO event;

    /**
     * i is passed to ViewDataBinding as its local field count. The views are stored, not looked
     * up.
     */
    protected VehicleEventBinding2(Object obj, View view, int i, PieChart pieChart, CardView cardView, PieChart pieChart2, LinearLayout linearLayout, LinearLayout linearLayout2) {
        super(obj, view, i);
        this.chart = pieChart;
        this.card = cardView;
        this.secondChart = pieChart2;
        this.legendLayout = linearLayout;
        this.contentLayout = linearLayout2;
    }

    public abstract void setEvent(VehicleEventDTO paramVehicleEventDTO);
}
