/*
 * Stand-in for com.github.anastr.speedviewlib.SpeedView (speedviewlib, not served here): a view
 * that keeps a speed range and a current speed and draws them as a 270-degree dial with a needle.
 * Only the members the app calls: the range (setMinSpeed, setMaxSpeed), the speed (speedTo,
 * setSpeedAt, getCurrentSpeed), the unit text, the trembling flag, the needle (getIndicator) and
 * the dial's sections, and updateBackgroundBitmap (which redraws the dial after a change).
 */
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.anastr.speedviewlib.components.Section;
import com.github.anastr.speedviewlib.components.indicators.Indicator;

import java.util.ArrayList;
import java.util.List;

public class SpeedView extends View {
    private float minSpeed = 0f;
    private float maxSpeed = 100f;
    private float speed = 0f;
    private final Paint dialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint needlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Indicator indicator = new Indicator();
    private final List<Section> sections = new ArrayList<>();
    private String unit = "Km/h";
    private boolean withTremble = true;

    public SpeedView(Context context) {
        this(context, null);
    }

    public SpeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        dialPaint.setStyle(Paint.Style.STROKE);
        dialPaint.setColor(Color.LTGRAY);
        needlePaint.setColor(Color.RED);
        needlePaint.setStrokeWidth(4f);
        sections.add(new Section(0f, 0.6f, Color.GREEN));
        sections.add(new Section(0.6f, 0.87f, Color.YELLOW));
        sections.add(new Section(0.87f, 1f, Color.RED));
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

    /** Moves the needle to the speed; the move's duration is not animated here. */
    public void speedTo(float speed, long moveDuration) {
        speedTo(speed);
    }

    /** Puts the needle at the speed at once. */
    public void setSpeedAt(float speed) {
        speedTo(speed);
    }

    public String getUnit() { return unit; }

    public void setUnit(String unit) {
        this.unit = unit;
        invalidate();
    }

    public boolean isWithTremble() { return withTremble; }

    public void setWithTremble(boolean withTremble) { this.withTremble = withTremble; }

    public Indicator getIndicator() { return indicator; }

    public List<Section> getSections() { return sections; }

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
        for (Section section : sections) {
            dialPaint.setColor(section.getColor());
            float start = 135f + 270f * section.getStartOffset();
            canvas.drawArc(oval, start, 270f * (section.getEndOffset() - section.getStartOffset()), false, dialPaint);
        }
        needlePaint.setColor(indicator.getColor());
        float fraction = (speed - minSpeed) / (maxSpeed - minSpeed);
        double angle = Math.toRadians(135f + 270f * fraction);
        float cx = oval.centerX();
        float cy = oval.centerY();
        float r = oval.width() / 2f;
        canvas.drawLine(cx, cy, cx + (float) (r * Math.cos(angle)), cy + (float) (r * Math.sin(angle)), needlePaint);
    }
}
