// Stand-in for com.github.mikephil.charting.charts.HorizontalBarChart of MPAndroidChart, which is
// not served here: the horizontal bar chart view that layouts declare. Layout inflation is all the
// bindings use of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
