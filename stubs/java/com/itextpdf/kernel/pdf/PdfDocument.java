/* Stand-in for iText 7's com.itextpdf.kernel.pdf.PdfDocument (iText is not used here: licence).
 * The PDF itself is written by OpenPDF once a layout Document opens it; this keeps the writer
 * and the page event handlers, which it calls at the start of each page. */
package com.itextpdf.kernel.pdf;

import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.geom.PageSize;
import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfPageEventHelper;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    private final PdfWriter writer;
    private final List<String> eventTypes = new ArrayList<>();
    private final List<IEventHandler> handlers = new ArrayList<>();
    private Document openPdfDocument;
    private com.lowagie.text.pdf.PdfWriter openPdfWriter;
    private PageSize pageSize;

    public PdfDocument(PdfWriter writer) {
        this.writer = writer;
    }

    public void addEventHandler(String type, IEventHandler handler) {
        eventTypes.add(type);
        handlers.add(handler);
    }

    /** Opens the OpenPDF document on the writer's stream (called by the layout Document). */
    public Document open(PageSize pageSize, float margin) {
        if (openPdfDocument != null) {
            return openPdfDocument;
        }
        this.pageSize = pageSize;
        openPdfDocument = new Document(new com.lowagie.text.Rectangle(pageSize.getWidth(), pageSize.getHeight()),
                margin, margin, margin, margin);
        try {
            openPdfWriter = com.lowagie.text.pdf.PdfWriter.getInstance(openPdfDocument, writer.getOutputStream());
        } catch (DocumentException e) {
            throw new IllegalStateException(e);
        }
        openPdfWriter.setPageEvent(new PdfPageEventHelper() {
            @Override
            public void onStartPage(com.lowagie.text.pdf.PdfWriter pdfWriter, Document document) {
                PdfPage page = new PdfPage(PdfDocument.this, pdfWriter.getDirectContent(),
                        new PageSize(document.getPageSize().getWidth(), document.getPageSize().getHeight()));
                for (int i = 0; i < handlers.size(); i++) {
                    if (PdfDocumentEvent.START_PAGE.equals(eventTypes.get(i))) {
                        handlers.get(i).handleEvent(new PdfDocumentEvent(PdfDocumentEvent.START_PAGE, PdfDocument.this, page));
                    }
                }
            }
        });
        openPdfDocument.open();
        return openPdfDocument;
    }

    public com.lowagie.text.pdf.PdfWriter getOpenPdfWriter() {
        return openPdfWriter;
    }

    public PageSize getDefaultPageSize() {
        return pageSize;
    }

    public void close() {
        if (openPdfDocument != null && openPdfDocument.isOpen()) {
            openPdfDocument.close();
        }
    }
}
