/* Stand-in for iText 7's com.itextpdf.kernel.geom.Rectangle (iText is not used here: licence). */
package com.itextpdf.kernel.geom;

/**
 * Final fields and no setters, unlike iText's mutable Rectangle.
 */
public class Rectangle {
    protected final float x;
    protected final float y;
    protected final float width;
    protected final float height;

    public Rectangle(float x, float y, float width, float height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
