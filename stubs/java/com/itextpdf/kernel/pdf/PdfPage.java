/* Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfPage (iText is not used here: licence): the
 * page being started, with the OpenPDF canvas drawn over it. */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.geom.Rectangle;
import com.lowagie.text.pdf.PdfContentByte;

public class PdfPage {
    private final PdfDocument document;
    private final PdfContentByte contentByte;
    private final Rectangle pageSize;

    PdfPage(PdfDocument document, PdfContentByte contentByte, Rectangle pageSize) {
        this.document = document;
        this.contentByte = contentByte;
        this.pageSize = pageSize;
    }

    public Rectangle getPageSize() {
        return pageSize;
    }

    public PdfDocument getDocument() {
        return document;
    }

    public PdfContentByte getContentByte() {
        return contentByte;
    }
}
