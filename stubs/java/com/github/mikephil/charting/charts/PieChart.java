// Stand-in for com.github.mikephil.charting.charts.PieChart of MPAndroidChart, which is not served
// here: keeps the pie data and centre text the code sets and draws one slice per entry in the data
// set's colours, with the centre text in the hole. A tap selects the slice under it.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

public class PieChart extends Chart<PieData> {
    private CharSequence centerText = "";
    private float centerTextSize = 12f;
    private int centerTextColor = Color.BLACK;
    private Typeface centerTextTypeface;
    private boolean drawEntryLabels = true;
    private int entryLabelColor = Color.WHITE;
    private float holeRadius = 50f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCenterText(CharSequence text) {
        this.centerText = text == null ? "" : text;
        invalidate();
    }

    public CharSequence getCenterText() {
        return centerText;
    }

    public void setCenterTextSize(float size) {
        this.centerTextSize = size;
    }

    public void setCenterTextColor(int color) {
        this.centerTextColor = color;
    }

    public void setCenterTextTypeface(Typeface typeface) {
        this.centerTextTypeface = typeface;
    }

    /**
     * The flag and the label colour are kept but never drawn here, unlike MPAndroidChart, which
     * writes each entry's label on its slice when this is enabled.
     */
    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public boolean isDrawEntryLabelsEnabled() {
        return drawEntryLabels;
    }

    public void setEntryLabelColor(int color) {
        this.entryLabelColor = color;
    }

    private boolean drawHole = true;
    private int holeColor = Color.WHITE;

    public void setDrawHoleEnabled(boolean enabled) {
        this.drawHole = enabled;
    }

    public void setHoleColor(int color) {
        this.holeColor = color;
    }

    public void setHoleRadius(float percent) {
        this.holeRadius = percent;
    }

    @Override
    protected Entry entryFor(Highlight highlight) {
        PieDataSet set = data == null ? null : data.getDataSet();
        int index = (int) highlight.getX();
        return set == null || index < 0 || index >= set.getEntryCount() ? null : set.getEntryForIndex(index);
    }

    private float total(PieDataSet set) {
        float sum = 0f;
        for (PieEntry entry : set.getValues()) {
            sum += Math.abs(entry.getValue());
        }
        return sum;
    }

    private RectF circle() {
        float size = Math.min(getWidth() - offsetLeft() - offsetRight(), getHeight() - offsetTop() - offsetBottom());
        float cx = offsetLeft() + (getWidth() - offsetLeft() - offsetRight()) / 2f;
        float cy = offsetTop() + (getHeight() - offsetTop() - offsetBottom()) / 2f;
        float r = Math.max(size, 0f) / 2f * 0.9f;
        return new RectF(cx - r, cy - r, cx + r, cy + r);
    }

    /**
     * Slices are drawn without the outward shift MPAndroidChart gives the highlighted slice, so a
     * selection changes nothing on screen in this stub.
     */
    @Override
    protected void drawData(Canvas canvas) {
        PieDataSet set = data.getDataSet();
        float sum = total(set);
        RectF box = circle();
        float angle = 270f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(box, angle, sweep, true, slicePaint);
            angle += sweep;
        }
        if (drawHole) {
            slicePaint.setColor(holeColor);
            canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 2f * holeRadius / 100f, slicePaint);
        }
        textPaint.setColor(centerTextColor);
        textPaint.setTypeface(centerTextTypeface);
        textPaint.setTextSize(centerTextSize * getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        String[] lines = centerText.toString().split("\n");
        float lineHeight = textPaint.getTextSize() * 1.2f;
        float y = box.centerY() - (lines.length - 1) * lineHeight / 2f;
        for (String line : lines) {
            canvas.drawText(line, box.centerX(), y, textPaint);
            y += lineHeight;
        }
    }

    /**
     * Only a tap is handled: dragging does not spin the pie here, unlike MPAndroidChart, where
     * touch rotation is on by default.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isTouchEnabled() || event.getAction() != MotionEvent.ACTION_UP || isEmpty()) {
            return true;
        }
        RectF box = circle();
        float dx = event.getX() - box.centerX();
        float dy = event.getY() - box.centerY();
        if (Math.hypot(dx, dy) > box.width() / 2f) {
            highlightValue(null, true);
            return true;
        }
        float touchAngle = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360f - 270f + 360f) % 360f);
        PieDataSet set = data.getDataSet();
        float sum = total(set);
        float start = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = sum == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / sum * 360f;
            if (touchAngle >= start && touchAngle < start + sweep) {
                highlightValue(new Highlight(i, set.getEntryForIndex(i).getValue(), 0), true);
                return true;
            }
            start += sweep;
        }
        return true;
    }
}
