// Stand-in for com.github.mikephil.charting.interfaces.datasets.IBarDataSet of MPAndroidChart,
// which is not served here: what a bar renderer reads of a bar series.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.model.GradientColor;

import java.util.List;

public interface IBarDataSet {
    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    List<GradientColor> getGradientColors();
}
