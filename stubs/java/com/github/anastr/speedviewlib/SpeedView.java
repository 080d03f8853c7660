/*
 * Stand-in for com.github.anastr.speedviewlib.SpeedView (speedviewlib, not served here): a view
 * that keeps a speed range and a current speed and draws them as a 270-degree dial with a needle.
 * Only the members the app calls: setMinSpeed, setMaxSpeed, speedTo, getCurrentSpeed and
 * updateBackgroundBitmap (which redraws the dial after its range changed).
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SpeedView extends View {
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.LTGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeWidth(4f);
    }

    public void setMinSpeed(float minSpeed) {
        if (minSpeed >= maxSpeed) throw new IllegalArgumentException("minSpeed must be smaller than maxSpeed");
        this.minSpeed = minSpeed;
        speed = Math.max(speed, minSpeed);
        invalidate();
    }

    public void setMaxSpeed(float maxSpeed) {
        if (maxSpeed <= minSpeed) throw new IllegalArgumentException("maxSpeed must be bigger than minSpeed");
        this.maxSpeed = maxSpeed;
        speed = Math.min(speed, maxSpeed);
        invalidate();
    }

    public float getMinSpeed() { return minSpeed; }

    public float getMaxSpeed() { return maxSpeed; }

    public float getCurrentSpeed() { return speed; }

    /** Moves the needle to the speed, kept inside the range. */
    public void speedTo(float speed) {
        this.speed = Math.max(minSpeed, Math.min(maxSpeed, speed));
        invalidate();
    }

    /** Recomputes the dial's drawing for the current size and range. */
    public void updateBackgroundBitmap() {
        float size = Math.min(getWidth(), getHeight());
        float stroke = Math.max(2f, size / 16f);
        dialPaint.setStrokeWidth(stroke);
        oval.set(stroke, stroke, size - stroke, size - stroke);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackgroundBitmap();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (oval.isEmpty()) return;
        canvas.drawArc(oval, 135f, 270f, false, dialPaint);
        float fraction = (speed - minSpeed) / (maxSpeed - minSpeed);
        double angle = Math.toRadians(135f + 270f * fraction);
        float cx = oval.centerX();
        float cy = oval.centerY();
        float r = oval.width() / 2f;
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), needlePaint);
    }
}
