/*
 * Draws a Wi-Fi-style icon as concentric quarter arcs opening upward, of which the innermost is a
 * filled wedge and the outer ones are stroked. How many arcs appear comes from fillLevel. All
 * geometry scales with size, the smaller measured side, which onMeasure sets. The paint is created
 * in the constructor, and setViewColor recolors it and redraws.
 */
package com.renlavel.gps.tracker.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.NonNull;

import app.dialog.ValueAnimatedView;

public final class LVWifi extends ValueAnimatedView {

    private Paint paint;

    private final int arcCount = 4;

    private float size;
    private float dpOffset;

    private float fillLevel = 0.9F;

    //initialization
    private void initPaint() {
        paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
    }

    @Override
    protected void initAnimator() {
        // Initialization for animator if needed.
    }

    //draw the waves
    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        // The drawing is shifted down by a quarter of size because the arcs only cover the top
        // part of their ovals.
        canvas.translate(0, size / arcCount);

        float baseHeight = size / arcCount;
        // The stroke is one eighth of baseHeight, so with size 160 baseHeight is 40 and the stroke
        // is 5.
        paint.setStrokeWidth(baseHeight / 2 / 2 / 2);

        // initial alpha
        final float alpha = fillLevel * arcCount - (int) (fillLevel * arcCount);

        // With fillLevel 0.9 and 4 arcs, fillLevel * arcCount is about 3.6, so alpha is about 0.6
        // and alphaPointer is (int) 2.4 + 1 = 3. That draws arcs 1 to 3 and skips the outermost
        // one, arc 0.
        final int alphaPointer = (int) (arcCount * alpha) + 1;

        float position = 0;

        // This is the inset between neighbouring ovals, size / 8; with size 160 arc 1 uses the
        // oval (20,20,140,140) and arc 3 uses (60,60,100,100).
        final float dd = ((this.size) / 2) / arcCount;

        for (int i = 0; i < arcCount; i++) {

            if (i >= arcCount - alphaPointer) {

                position = i * dd;

                final RectF oval = new RectF(position, position, this.size - position, this.size - position);

                boolean fill = true;
                Paint paint = null;
                // Only the last, smallest arc is drawn with FILL and with the center included,
                // which produces a wedge.
                if (i < (arcCount - 1)) {
                    this.paint.setStyle(Paint.Style.STROKE);
                    fill = false;
                    paint = this.paint;
                } else {
                    this.paint.setStyle(Paint.Style.FILL);
                    paint = this.paint;
                }

                // The sweep starts at -135 degrees and runs 90 degrees, so each arc is the top
                // quarter of its oval.
                canvas.drawArc(oval, -135.0F, 90, fill, paint);
            }
        }
        canvas.restore();
    }

    public final void setViewColor(int color) {
        paint.setColor(color);
        postInvalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        size = getMeasuredWidth() > this.getHeight() ? this.getMeasuredHeight() : this.getMeasuredWidth();
        dpOffset = dpToPx(1);
    }

    public LVWifi(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LVWifi(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }
}
