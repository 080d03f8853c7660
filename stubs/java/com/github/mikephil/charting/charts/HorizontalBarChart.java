// Stand-in for com.github.mikephil.charting.charts.HorizontalBarChart of MPAndroidChart, which is
// not served here: a BarChart whose bars grow from the left, one row per entry, labelled through
// the x axis formatter.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

public class HorizontalBarChart extends BarChart {
    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        BarDataSet set = data.getDataSetByIndex(0);
        float labelWidth = getWidth() / 4f;
        float left = offsetLeft() + labelWidth;
        float right = getWidth() - offsetRight();
        float slot = (getHeight() - offsetTop() - offsetBottom()) / (float) slots(set);
        float max = maxValue(set);
        textPaint.setTextSize(getXAxis().getTextSize() * getResources().getDisplayMetrics().density);
        textPaint.setColor(getXAxis().getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < set.getEntryCount(); i++) {
            BarEntry entry = set.getEntryForIndex(i);
            float length = max <= 0f ? 0f : entry.getY() / max * (right - left);
            float y = offsetTop() + entry.getX() * slot;
            barPaint.setColor(set.getColor(i));
            canvas.drawRect(left, y + slot * (1f - data.getBarWidth()) / 2f, left + length,
                    y + slot * (1f + data.getBarWidth()) / 2f, barPaint);
            canvas.drawText(label(entry.getX()), offsetLeft(), y + slot / 2f, textPaint);
        }
    }

    @Override
    protected float touchPosition(MotionEvent event) {
        // Rows are stacked top to bottom, so the row index comes from y scaled to the width slots.
        BarDataSet set = data.getDataSetByIndex(0);
        float rowSlot = (getHeight() - offsetTop() - offsetBottom()) / (float) slots(set);
        float columnSlot = (getWidth() - offsetLeft() - offsetRight()) / (float) slots(set);
        return offsetLeft() + (event.getY() - offsetTop()) / rowSlot * columnSlot;
    }
}
