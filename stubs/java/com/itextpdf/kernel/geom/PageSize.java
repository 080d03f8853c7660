/* Stand-in for iText 7's com.itextpdf.kernel.geom.PageSize (iText is not used here: licence). */
package com.itextpdf.kernel.geom;

public class PageSize extends Rectangle {
    public static final PageSize A4 = new PageSize(595, 842);

    public PageSize(float width, float height) {
        super(0, 0, width, height);
    }

    /** The same size turned on its side (landscape for A4). */
    public PageSize rotate() {
        return new PageSize(height, width);
    }
}
