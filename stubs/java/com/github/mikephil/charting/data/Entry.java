// Stand-in for MPAndroidChart (com.github.mikephil.charting), which is not served here: only the
// members the report screens call, keeping the values the code sets.
package com.github.mikephil.charting.data;

/** One chart value: an x position and a y value. */
public class Entry {
    private float x;
    private float y;
    private Object data;

    public Entry() {
    }

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    private android.graphics.drawable.Drawable icon;

    /** The icon drawn at this value when its data set draws icons. */
    public void setIcon(android.graphics.drawable.Drawable icon) {
        this.icon = icon;
    }

    public android.graphics.drawable.Drawable getIcon() {
        return icon;
    }
}
