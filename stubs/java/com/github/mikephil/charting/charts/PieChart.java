// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart, which is not served
// here: the pie chart view that layouts declare. Layout inflation is all the bindings use of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class PieChart extends Chart {
    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
