/*
 * Draws one line of text at the top of PDF pages as an iText event handler. The first event it
 * receives is skipped, and every later one writes the header at 14 points in the given font and
 * colour. With showHeader set, the text is currentHeader, which setHeader can change between
 * pages; otherwise the fixed headerText is always used.
 */
package com.renlavel.gps.tracker.util;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.events.Event;
import com.itextpdf.kernel.events.IEventHandler;
import com.itextpdf.kernel.events.PdfDocumentEvent;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfPage;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class HeaderCellEvent implements IEventHandler {
    private final String headerText;
    private final PdfFont customFont;
    private final Color fontColor;
    private final boolean showHeader;
    /**
     * One-way flag: once the first event clears it, the handler draws on every event.
     */
    private boolean firstDraw;
    private String currentHeader;


    public HeaderCellEvent(String headerText, PdfFont customFont,
                           Color fontColor, boolean showHeader

    ) {
        super();
        this.headerText = headerText;
        this.customFont = customFont;
        this.fontColor = fontColor;
        this.showHeader = showHeader ;
        this.firstDraw = true;
        this.currentHeader = headerText;
    }

    @Override
    public void handleEvent(Event event) {
        PdfPage pdfPage = ((PdfDocumentEvent) event).getPage();
        PdfCanvas canvas = new PdfCanvas(pdfPage);
        Rectangle pageSize = pdfPage.getPageSize();
        float pageWidth = pageSize.getWidth();
        float pageHeight = pageSize.getHeight();

        // The first page gets no header.
        if (this.firstDraw) {
            this.firstDraw = false;
            return;
        }
        // A 30-point strip inset 20 on the left and right, whose bottom edge lies 30 below the
        // page top. Text starts 20 below that edge, so on an 842-high page the baseline is at y
        // 792.
        Rectangle titleRect = new Rectangle(20.0F, pageHeight - 30.0F, pageWidth - 40.0F, 30.0F);
        canvas.beginText();
        canvas.setFontAndSize(this.customFont, 14.0F);
        canvas.setColor(this.fontColor, true);
        canvas.moveText(titleRect.getX(), titleRect.getY() - (float) 20);
        canvas.showText(this.showHeader ? this.currentHeader : this.headerText);
        canvas.endText();
        canvas.release();
    }


    public final void setHeader(String newHeader) {
        this.currentHeader = newHeader;
    }

    /**
     * showHeader left out is false.
     */
    public HeaderCellEvent(String headerText, PdfFont customFont, Color fontColor) {
        this(headerText, customFont, fontColor, false);
    }

    public HeaderCellEvent(String headerText, PdfFont customFont, Color fontColor, boolean showHeader,
                           int mask, DefaultConstructorMarker constructorMarker) {
        // Bit value 8 in mask means showHeader was not supplied, and false is used; mask 0 keeps
        // the passed value.
        this(headerText, customFont, fontColor, (mask & 8) != 0 ? false : showHeader);
    }
}
