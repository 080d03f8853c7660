// Stand-in for com.github.mikephil.charting.renderer.BarChartRenderer of MPAndroidChart, which is
// not served here: draws each bar series as rectangles scaled to its largest value, one slot per
// entry across the view port.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (barData == null) {
            return;
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            drawDataSet(c, barData.getDataSetByIndex(i), i);
        }
    }

    /**
     * Unlike the library, which maps values through the chart's axis transformer, this stub scales
     * each bar to its series' largest value, skips the series visibility check and never draws
     * gradients, values or highlights.
     */
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        float max = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            max = Math.max(max, dataSet.getEntryForIndex(i).getY());
        }
        float slot = mViewPortHandler.contentWidth() / Math.max(1, dataSet.getEntryCount());
        float barWidth = mChart.getBarData().getBarWidth();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            float height = max <= 0f ? 0f : entry.getY() / max * mViewPortHandler.contentHeight() * mAnimator.getPhaseY();
            float left = mViewPortHandler.contentLeft() + entry.getX() * slot + slot * (1f - barWidth) / 2f;
            mBarRect.set(left, mViewPortHandler.contentBottom() - height, left + slot * barWidth, mViewPortHandler.contentBottom());
            mRenderPaint.setColor(dataSet.getColor(i));
            c.drawRect(mBarRect, mRenderPaint);
        }
    }
}
