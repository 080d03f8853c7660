/* Stand-in for iText 7's com.itextpdf.layout.renderer.DrawContext (iText is not used here:
 * licence). */
package com.itextpdf.layout.renderer;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;

/**
 * Holds the document and the canvas a renderer draws on.
 */
public class DrawContext {
    private final PdfDocument document;
    private final PdfCanvas canvas;

    public DrawContext(PdfDocument document, PdfCanvas canvas) {
        this.document = document;
        this.canvas = canvas;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfCanvas getCanvas() {
        return canvas;
    }
}
