/* Stand-in for iText 7's com.itextpdf.kernel.events.PdfDocumentEvent (iText is not used here:
 * licence): a page event; START_PAGE is fired as each page begins. */
package com.itextpdf.kernel.events;

import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.PdfPage;

public class PdfDocumentEvent extends Event {
    public static final String START_PAGE = "StartPdfPage";

    private final PdfDocument document;
    private final PdfPage page;

    public PdfDocumentEvent(String type, PdfDocument document, PdfPage page) {
        super(type);
        this.document = document;
        this.page = page;
    }

    public PdfPage getPage() {
        return page;
    }

    public PdfDocument getDocument() {
        return document;
    }
}
