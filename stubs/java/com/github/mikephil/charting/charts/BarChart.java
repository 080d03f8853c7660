// Stand-in for com.github.mikephil.charting.charts.BarChart of MPAndroidChart, which is not served
// here: the bar chart view that layouts declare. Layout inflation is all the bindings use of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class BarChart extends Chart {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
