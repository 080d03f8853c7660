package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.PieChart;
import com.renlavel.gps.tracker.model.VehicleEventDTO;

/**
 * Abstract data binding with two pie charts and two layouts. setEvent is implemented by the
 * concrete subclass.
 */
public abstract class VehicleEventBinding2 extends ViewDataBinding {
    public final PieChart adasChart;

    public final CardView card;

    public final PieChart dmsChart;

    public final LinearLayout leastLayout;

    public final LinearLayout topLayout;

    protected VehicleEventDTO event;

    /**
     * i is passed to ViewDataBinding as its local field count. The views are stored, not looked
     * up.
     */
    // The dashboard hides this title row when the card has no data.
    @NonNull
    public final LinearLayout header;

    protected VehicleEventBinding2(Object obj, View view, int i, PieChart pieChart, CardView cardView, PieChart pieChart2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout header) {
        super(obj, view, i);
        this.adasChart = pieChart;
        this.card = cardView;
        this.dmsChart = pieChart2;
        this.leastLayout = linearLayout;
        this.topLayout = linearLayout2;
        this.header = header;
    }

    public abstract void setEvent(VehicleEventDTO paramVehicleEventDTO);
}
