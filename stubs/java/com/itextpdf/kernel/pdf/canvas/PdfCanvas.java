/* Stand-in for iText 7's com.itextpdf.kernel.pdf.canvas.PdfCanvas (iText is not used here:
 * licence); draws on an OpenPDF PdfContentByte. */
package com.itextpdf.kernel.pdf.canvas;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.pdf.PdfPage;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfCanvas {
    private final PdfContentByte contentByte;

    public PdfCanvas(PdfPage page) {
        this(page.getContentByte());
    }

    public PdfCanvas(PdfContentByte contentByte) {
        this.contentByte = contentByte;
    }

    public PdfCanvas beginText() {
        contentByte.beginText();
        return this;
    }

    public PdfCanvas setFontAndSize(PdfFont font, float size) {
        contentByte.setFontAndSize(font.getBaseFont(), size);
        return this;
    }

    public PdfCanvas setColor(Color color, boolean fill) {
        if (fill) {
            contentByte.setColorFill(color.toAwtColor());
        } else {
            contentByte.setColorStroke(color.toAwtColor());
        }
        return this;
    }

    public PdfCanvas moveText(double x, double y) {
        contentByte.moveText((float) x, (float) y);
        return this;
    }

    public PdfCanvas showText(String text) {
        contentByte.showText(text);
        return this;
    }

    public PdfCanvas endText() {
        contentByte.endText();
        return this;
    }

    /**
     * Does nothing, so drawing may go on afterwards; iText's release() drops the canvas's content
     * stream and resources.
     */
    public void release() {
    }

    public PdfCanvas roundRectangle(float x, float y, float width, float height, float radius) {
        contentByte.roundRectangle(x, y, width, height, radius);
        return this;
    }

    public PdfCanvas setLineWidth(float width) {
        contentByte.setLineWidth(width);
        return this;
    }

    public PdfCanvas setStrokeColor(Color color) {
        contentByte.setColorStroke(color.toAwtColor());
        return this;
    }

    public PdfCanvas stroke() {
        contentByte.stroke();
        return this;
    }
}
