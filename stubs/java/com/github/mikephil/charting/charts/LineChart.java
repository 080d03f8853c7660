// Stand-in for com.github.mikephil.charting.charts.LineChart of MPAndroidChart, which is not served
// here: keeps the line data, axes and zoom settings the code sets and draws the first series as a
// polyline scaled between its smallest and largest value (filled below when the series says so),
// with its entry icons. A tap selects the nearest entry.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

public class LineChart extends Chart<LineData> {
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private boolean scaleEnabled = true;
    private boolean pinchZoom;
    private float visibleXRangeMaximum = Float.MAX_VALUE;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setScaleEnabled(boolean enabled) {
        this.scaleEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return scaleEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return pinchZoom;
    }

    /**
     * Here the value only caps how many x slots the width is split into, while MPAndroidChart's
     * setVisibleXRangeMaximum limits how far the user can zoom out.
     */
    public void setVisibleXRangeMaximum(float maxXRange) {
        this.visibleXRangeMaximum = maxXRange;
    }

    public float getVisibleXRangeMaximum() {
        return visibleXRangeMaximum;
    }

    /**
     * Only the first data set is ever drawn, hit-tested or matched by this stub, while
     * MPAndroidChart's LineChart draws and highlights every data set it holds.
     */
    private LineDataSet firstSet() {
        return data == null || data.getDataSetCount() == 0 ? null : data.getDataSetByIndex(0);
    }

    /** Number of x slots shown: all entries, capped by the visible x range. */
    private int slots(LineDataSet set) {
        return (int) Math.max(1, Math.min(Math.max(set.getEntryCount(), 1), visibleXRangeMaximum));
    }

    private float xFor(LineDataSet set, float x) {
        float width = getWidth() - offsetLeft() - offsetRight();
        int slots = slots(set);
        return offsetLeft() + (slots <= 1 ? width / 2f : x * width / (slots - 1));
    }

    /**
     * The automatic range here is the bare smallest and largest y with no top or bottom spacing,
     * and it reads only the left axis limits, unlike MPAndroidChart, which pads the range and
     * scales each set by the axis it depends on.
     */
    private float[] range(LineDataSet set) {
        float min = axisLeft.getAxisMinimum() != null ? axisLeft.getAxisMinimum() : Float.MAX_VALUE;
        float max = axisLeft.getAxisMaximum() != null ? axisLeft.getAxisMaximum() : -Float.MAX_VALUE;
        for (Entry entry : set.getValues()) {
            if (axisLeft.getAxisMinimum() == null) {
                min = Math.min(min, entry.getY());
            }
            if (axisLeft.getAxisMaximum() == null) {
                max = Math.max(max, entry.getY());
            }
        }
        return new float[]{min, max <= min ? min + 1f : max};
    }

    private float yFor(float[] range, float y) {
        float top = offsetTop() + 10f;
        float bottom = getHeight() - offsetBottom() - 10f;
        return bottom - (y - range[0]) / (range[1] - range[0]) * (bottom - top);
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        LineDataSet set = firstSet();
        if (set == null) {
            return null;
        }
        for (Entry entry : set.getValues()) {
            if (entry.getX() == highlight.getX()) {
                return entry;
            }
        }
        return null;
    }

    @Override
    protected void drawData(Canvas canvas) {
        LineDataSet set = firstSet();
        if (set == null || set.getEntryCount() == 0) {
            return;
        }
        float[] range = range(set);
        Path path = new Path();
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = xFor(set, entry.getX());
            float y = yFor(range, entry.getY());
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(xFor(set, set.getEntryForIndex(set.getEntryCount() - 1).getX()), getHeight() - offsetBottom());
            fill.lineTo(xFor(set, set.getEntryForIndex(0).getX()), getHeight() - offsetBottom());
            fill.close();
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(set.getFillColor());
            linePaint.setAlpha(85);
            canvas.drawPath(fill, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(set.getColor(0));
        linePaint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
        canvas.drawPath(path, linePaint);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry entry = set.getEntryForIndex(i);
            float x = xFor(set, entry.getX());
            float y = yFor(range, entry.getY());
            if (set.isDrawCirclesEnabled()) {
                linePaint.setStyle(Paint.Style.FILL);
                linePaint.setColor(set.getCircleColor(i));
                canvas.drawCircle(x, y, set.getCircleRadius() * getResources().getDisplayMetrics().density, linePaint);
            }
            Drawable icon = entry.getIcon();
            if (set.isDrawIconsEnabled() && icon != null) {
                int half = (int) (8 * getResources().getDisplayMetrics().density);
                icon.setBounds((int) x - half, (int) y - 2 * half, (int) x + half, (int) y);
                icon.draw(canvas);
            }
        }
    }

    /**
     * Only taps are handled: dragging and pinching never move or zoom the chart in this stub,
     * whatever setScaleEnabled or setPinchZoom say, unlike MPAndroidChart.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        LineDataSet set = firstSet();
        if (!isTouchEnabled() || set == null || set.getEntryCount() == 0) {
            return super.onTouchEvent(event);
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = null;
            for (Entry entry : set.getValues()) {
                if (nearest == null || Math.abs(xFor(set, entry.getX()) - event.getX()) < Math.abs(xFor(set, nearest.getX()) - event.getX())) {
                    nearest = entry;
                }
            }
            highlightValue(new Highlight(nearest.getX(), nearest.getY(), 0), true);
        }
        return true;
    }
}
