// Stand-in for com.github.mikephil.charting.utils.ViewPortHandler of MPAndroidChart, which is not
// served here: the area of the chart that data is drawn in.
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

public class ViewPortHandler {
    private final RectF contentRect = new RectF();

    public RectF getContentRect() {
        return contentRect;
    }

    public float contentLeft() {
        return contentRect.left;
    }

    public float contentTop() {
        return contentRect.top;
    }

    public float contentWidth() {
        return contentRect.width();
    }

    public float contentHeight() {
        return contentRect.height();
    }

    public float contentBottom() {
        return contentRect.bottom;
    }
}
