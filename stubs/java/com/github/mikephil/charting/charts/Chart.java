// Stand-in for com.github.mikephil.charting.charts.Chart of MPAndroidChart, which is not served
// here: the common base of the chart views that layouts declare. Layout inflation is all the
// bindings use of it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class Chart extends View {
    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
