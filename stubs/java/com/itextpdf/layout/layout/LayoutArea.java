/* Stand-in for iText 7's com.itextpdf.layout.layout.LayoutArea (iText is not used here:
 * licence): the page and box a renderer took. */
package com.itextpdf.layout.layout;

import com.itextpdf.kernel.geom.Rectangle;

public class LayoutArea {
    private final int pageNumber;
    private final Rectangle bBox;

    public LayoutArea(int pageNumber, Rectangle bBox) {
        this.pageNumber = pageNumber;
        this.bBox = bBox;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public Rectangle getBBox() {
        return bBox;
    }
}
