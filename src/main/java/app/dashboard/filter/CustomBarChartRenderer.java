/*
 * drawDataSet draws each bar itself, using the library's shared mBarRect and mRenderPaint. Heights
 * are scaled so that the data set's largest y fills the content height, multiplied by the
 * animation phase. Bars sit in equal slots across the content width. The radius starts at 0, which
 * gives square corners until setRadius is called.
 */
package app.dashboard.filter;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

/**
 * Bar renderer of the analytics dashboard: bars with rounded corners of the given radius, shaded
 * top to bottom by the data set's gradient colour when it has one.
 */
public class CustomBarChartRenderer extends BarChartRenderer {
    private int radius;

    public CustomBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        // max starts at 0, so negative values never raise it. If no value is above 0, every bar
        // gets zero height.
        float max = 0f;
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            max = Math.max(max, dataSet.getEntryForIndex(i).getY());
        }
        // For example, a content width of 600 with 4 entries gives slots of 150. Math.max keeps an
        // empty data set from dividing by zero.
        float slot = mViewPortHandler.contentWidth() / Math.max(1, dataSet.getEntryCount());
        float barWidth = mChart.getBarData().getBarWidth();
        List<GradientColor> gradients = dataSet.getGradientColors();
        for (int i = 0; i < dataSet.getEntryCount(); i++) {
            BarEntry entry = dataSet.getEntryForIndex(i);
            // For example, y 50, max 200, content height 400 and phase 1 give a bar 100 tall.
            float height = max <= 0f ? 0f : entry.getY() / max * mViewPortHandler.contentHeight() * mAnimator.getPhaseY();
            // The bar takes barWidth of its slot and is centred in it. For example, barWidth 0.6,
            // slot 150 and x 2 give a left edge at 330 past the content's left and a right edge at
            // 420.
            float left = mViewPortHandler.contentLeft() + entry.getX() * slot + slot * (1f - barWidth) / 2f;
            mBarRect.set(left, mViewPortHandler.contentBottom() - height, left + slot * barWidth, mViewPortHandler.contentBottom());
            if (gradients != null && !gradients.isEmpty()) {
                // Gradients repeat by entry index, so 2 gradients alternate across the bars.
                GradientColor gradient = gradients.get(i % gradients.size());
                // The gradient runs down the bar, from its top to its bottom.
                mRenderPaint.setShader(new LinearGradient(mBarRect.left, mBarRect.top, mBarRect.left, mBarRect.bottom,
                        gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.MIRROR));
            } else {
                // The shader is cleared here; otherwise the previous bar's gradient would cover
                // this colour.
                mRenderPaint.setShader(null);
                mRenderPaint.setColor(dataSet.getColor(i));
            }
            c.drawRoundRect(mBarRect, radius, radius, mRenderPaint);
        }
    }
}
