// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart, which is not served
// here: the line chart view that layouts declare. Layout inflation is all the bindings use of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class LineChart extends Chart {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
