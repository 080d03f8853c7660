// Stand-in for com.github.mikephil.charting.data.LineData of MPAndroidChart, which is not served
// here: the line series a line chart draws.
package com.github.mikephil.charting.data;

/** The data of a line chart. */
public class LineData extends ChartData<LineDataSet> {
    public LineData(LineDataSet... dataSets) {
        super(dataSets);
    }
}
