// Stand-in for com.github.mikephil.charting.charts.Chart of MPAndroidChart, which is not served
// here: the common base of the chart views. It keeps the data, description, legend, marker and
// selection listener the code sets; subclasses draw the data simply.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/**
 * Unlike MPAndroidChart, this stub never draws the legend, the axes or the marker. Its content
 * offsets are only the values given to setExtraOffsets, while the library adds those values to the
 * space it computes for axes and legend.
 */
public abstract class Chart<T extends ChartData<?>> extends View {
    protected T data;
    private Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private IMarker marker;
    private OnChartValueSelectedListener selectionListener;
    private Highlight highlighted;
    private String noDataText = "No chart data available.";
    private final float[] extraOffsets = new float[4];
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        invalidate();
    }

    public T getData() {
        return data;
    }

    /** Drops the data and any selection; the chart then shows its no-data text. */
    public void clear() {
        this.data = null;
        this.highlighted = null;
        invalidate();
    }

    public boolean isEmpty() {
        return data == null || data.getEntryCount() <= 0;
    }

    public void setDescription(Description description) {
        this.description = description;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    private boolean touchEnabled = true;

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        extraOffsets[0] = left;
        extraOffsets[1] = top;
        extraOffsets[2] = right;
        extraOffsets[3] = bottom;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public Highlight[] getHighlighted() {
        return highlighted == null ? null : new Highlight[]{highlighted};
    }

    /**
     * Selects the value at the highlight (null clears) and tells the listener, as a tap does.
     */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null ? null : entryFor(highlight);
        highlighted = entry == null ? null : highlight;
        if (marker != null && entry != null) {
            marker.refreshContent(entry, highlight);
        }
        if (callListener && selectionListener != null) {
            if (highlighted == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlighted);
            }
        }
        invalidate();
    }

    /** Selects the first of these highlights, or clears the selection for null or none. */
    public void highlightValues(Highlight[] highs) {
        // Only the first highlight is kept here, unlike MPAndroidChart, which keeps every
        // highlight in the array.
        highlightValue(highs == null || highs.length == 0 ? null : highs[0], false);
    }

    /** The entry a highlight points at, or null; chart types that draw entries override it. */
    protected Entry entryFor(Highlight highlight) {
        return null;
    }

    /** Tells the chart its data changed: it lays out and draws again. */
    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    /**
     * This method and the other animate methods only redraw at once, with the final values, unlike
     * MPAndroidChart, which animates the values over the given duration.
     */
    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    protected float offsetLeft() {
        return extraOffsets[0];
    }

    protected float offsetTop() {
        return extraOffsets[1];
    }

    protected float offsetRight() {
        return extraOffsets[2];
    }

    protected float offsetBottom() {
        return extraOffsets[3];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isEmpty()) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        drawData(canvas);
        if (description != null && description.isEnabled() && description.getText() != null) {
            textPaint.setColor(description.getTextColor());
            textPaint.setTextSize(description.getTextSize() * getResources().getDisplayMetrics().density);
            textPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), getWidth() - description.getXOffset(),
                    getHeight() - description.getYOffset(), textPaint);
        }
    }

    /** Draws the data; chart types override it. */
    protected void drawData(Canvas canvas) {
    }
}
