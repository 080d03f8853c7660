// Stand-in for com.github.mikephil.charting.charts.BarChart of MPAndroidChart, which is not served
// here: keeps the bar data, axes and view settings the code sets and draws each entry as a bar
// scaled to the largest value, labelled through the x axis formatter. A tap selects the bar under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Unlike MPAndroidChart's BarChart, this stub draws only the first data set and no axes, grid
 * lines or value text above bars. Each entry becomes a bar scaled to the largest y value, or goes
 * through a renderer when one is set.
 */
public class BarChart extends Chart<BarData> implements com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private float visibleXRangeMinimum;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    protected final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * Here this flag and the grid background flag are only stored and nothing draws a shadow or
     * background, unlike MPAndroidChart, which draws them when enabled.
     */
    public void setDrawBarShadow(boolean enabled) {
        this.drawBarShadow = enabled;
    }

    private boolean fitBars;

    /** Widens the x range by half a bar on each side so the outer bars show whole. */
    public void setFitBars(boolean enabled) {
        this.fitBars = enabled;
        invalidate();
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    public void setVisibleXRangeMinimum(float minXRange) {
        this.visibleXRangeMinimum = minXRange;
    }

    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    /** Sets the smallest and the largest x range shown at once. */
    public void setVisibleXRange(float minXRange, float maxXRange) {
        setVisibleXRangeMinimum(minXRange);
        setVisibleXRangeMaximum(maxXRange);
    }

    private boolean doubleTapToZoomEnabled = true;

    /**
     * This stub has no zoom gesture, so the flag changes nothing, unlike MPAndroidChart, where a
     * double tap zooms in when it is enabled.
     */
    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return doubleTapToZoomEnabled;
    }

    private final com.github.mikephil.charting.animation.ChartAnimator animator = new com.github.mikephil.charting.animation.ChartAnimator();
    private final com.github.mikephil.charting.utils.ViewPortHandler viewPortHandler = new com.github.mikephil.charting.utils.ViewPortHandler();
    private com.github.mikephil.charting.renderer.DataRenderer renderer;
    private boolean scaleEnabled = true;

    public com.github.mikephil.charting.animation.ChartAnimator getAnimator() {
        return animator;
    }

    public com.github.mikephil.charting.utils.ViewPortHandler getViewPortHandler() {
        return viewPortHandler;
    }

    /** Draws the bars through this renderer instead of plain rectangles. */
    public void setRenderer(com.github.mikephil.charting.renderer.DataRenderer renderer) {
        this.renderer = renderer;
    }

    public com.github.mikephil.charting.renderer.DataRenderer getRenderer() {
        return renderer;
    }

    @Override
    public BarData getBarData() {
        return data;
    }

    /**
     * Only stored here, so no pinch or drag scaling happens, unlike MPAndroidChart, which scales
     * both axes when it is enabled.
     */
    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleEnabled;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        BarDataSet set = data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
        if (set == null) {
            return null;
        }
        for (BarEntry entry : set.getValues()) {
            if (entry.getX() == highlight.getX()) {
                return entry;
            }
        }
        return null;
    }

    /** Number of bar slots shown: all entries, capped by the visible x range. */
    protected int slots(BarDataSet set) {
        int count = Math.max(set.getEntryCount(), 1);
        return (int) Math.max(1, Math.min(count, Math.max(visibleXRangeMaximum, visibleXRangeMinimum)));
    }

    protected float maxValue(BarDataSet set) {
        float max = 0f;
        for (BarEntry entry : set.getValues()) {
            max = Math.max(max, entry.getY());
        }
        return max;
    }

    protected String label(float x) {
        return getXAxis().getValueFormatter() == null ? String.valueOf((int) x) : getXAxis().getValueFormatter().getAxisLabel(x, getXAxis());
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarDataSet set = data.getDataSetByIndex(0);
        float left = offsetLeft();
        float bottom = getHeight() - offsetBottom() - 20f;
        float slot = (getWidth() - offsetLeft() - offsetRight()) / (float) slots(set);
        if (fitBars) {
            left += slot * (1f - data.getBarWidth()) / 2f;
        }
        float max = maxValue(set);
        if (renderer != null) {
            viewPortHandler.getContentRect().set(left, offsetTop(), left + slot * slots(set), bottom);
            renderer.drawData(canvas);
        }
        textPaint.setTextSize(getXAxis().getTextSize() * getResources().getDisplayMetrics().density);
        textPaint.setColor(getXAxis().getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float height = max <= 0f ? 0f : entry.getY() / max * (bottom - offsetTop());
            float x = left + entry.getX() * slot;
            if (renderer == null) {
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(x + slot * (1f - data.getBarWidth()) / 2f, bottom - height,
                        x + slot * (1f + data.getBarWidth()) / 2f, bottom, barPaint);
            }
            canvas.drawText(label(entry.getX()), x + slot / 2f, getHeight() - offsetBottom(), textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || event.getAction() != MotionEvent.ACTION_UP || isEmpty()) {
            return true;
        }
        BarDataSet set = data.getDataSetByIndex(0);
        float slot = (getWidth() - offsetLeft() - offsetRight()) / (float) slots(set);
        int index = (int) ((touchPosition(event) - offsetLeft()) / slot);
        // A tap on the bar that is already selected selects it again here, while MPAndroidChart
        // clears the selection on such a tap.
        highlightValue(index >= 0 && index < set.getEntryCount()
                ? new Highlight(set.getEntryForIndex(index).getX(), set.getEntryForIndex(index).getY(), 0) : null, true);
        return true;
    }

    protected float touchPosition(MotionEvent event) {
        return event.getX();
    }
}
