/* Stand-in for iText 7's com.itextpdf.layout.renderer.TableRenderer (iText is not used here:
 * licence). OpenPDF lays out and draws the table itself; after each part of the table is drawn
 * on a page, draw() is called with occupiedArea set to that part's box, so a subclass can draw
 * over it. */
package com.itextpdf.layout.renderer;

import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.layout.LayoutArea;

public class TableRenderer {
    protected final Table modelElement;
    protected LayoutArea occupiedArea;

    public TableRenderer(Table modelElement) {
        this.modelElement = modelElement;
    }

    public void setOccupiedArea(LayoutArea occupiedArea) {
        this.occupiedArea = occupiedArea;
    }

    public LayoutArea getOccupiedArea() {
        return occupiedArea;
    }

    public void draw(DrawContext drawContext) {
    }
}
