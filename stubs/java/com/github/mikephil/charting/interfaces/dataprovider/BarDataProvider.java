// Stand-in for com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider of
// MPAndroidChart, which is not served here: the chart a bar renderer draws for.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.BarData;

public interface BarDataProvider {
    BarData getBarData();
}
