/* Stand-in for iText 7's com.itextpdf.layout.borders.Border (iText is not used here: licence). */
package com.itextpdf.layout.borders;

import com.itextpdf.kernel.colors.Color;

public abstract class Border {
    /** No border at all (a cell with it draws none). */
    public static final Border NO_BORDER = null;

    protected final Color color;
    protected final float width;

    protected Border(Color color, float width) {
        this.color = color;
        this.width = width;
    }

    public Color getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
