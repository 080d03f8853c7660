/* Stand-in for iText 7's com.itextpdf.layout.Document (iText is not used here: licence). Each
 * added element is turned into OpenPDF's and written at once: Paragraph -> Paragraph, Table ->
 * PdfPTable (header cells repeat on each page), Cell -> PdfPCell, AreaBreak -> new page. Text
 * properties a paragraph lacks come from its cell, as in iText; the default text is Helvetica
 * 12 pt black. */
package com.itextpdf.layout;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.kernel.font.PdfFontFactory;
import com.itextpdf.kernel.geom.PageSize;
import com.itextpdf.kernel.geom.Rectangle;
import com.itextpdf.kernel.pdf.PdfDocument;
import com.itextpdf.kernel.pdf.canvas.PdfCanvas;
import com.itextpdf.layout.element.AreaBreak;
import com.itextpdf.layout.element.BlockElementAccess;
import com.itextpdf.layout.element.Cell;
import com.itextpdf.layout.element.IBlockElement;
import com.itextpdf.layout.element.Paragraph;
import com.itextpdf.layout.element.Table;
import com.itextpdf.layout.layout.LayoutArea;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.renderer.DrawContext;
import com.itextpdf.layout.renderer.TableRenderer;
import com.lowagie.text.DocumentException;
import com.lowagie.text.Element;
import com.lowagie.text.Font;
import com.lowagie.text.Phrase;
import com.lowagie.text.pdf.PdfPCell;
import com.lowagie.text.pdf.PdfPTable;
import com.lowagie.text.pdf.PdfPTableEvent;

import java.io.IOException;

public class Document {
    private static final float DEFAULT_MARGIN = 36f;

    private final PdfDocument pdfDocument;
    private final com.lowagie.text.Document document;
    private PdfFont defaultFont;

    public Document(PdfDocument pdfDocument, PageSize pageSize) {
        this.pdfDocument = pdfDocument;
        this.document = pdfDocument.open(pageSize, DEFAULT_MARGIN);
    }

    /**
     * Elements other than Table, Paragraph and Cell are passed over without output, whereas iText
     * lays out every block element; a Cell added here gives only its paragraphs and nested
     * elements, without its background, border or padding.
     */
    public Document add(IBlockElement element) {
        try {
            if (element instanceof Table) {
                document.add(toPdfPTable((Table) element));
            } else if (element instanceof Paragraph) {
                document.add(toParagraph((Paragraph) element, null));
            } else if (element instanceof Cell) {
                Cell cell = (Cell) element;
                for (IBlockElement child : cell.getChildren()) {
                    if (child instanceof Paragraph) {
                        document.add(toParagraph((Paragraph) child, cell));
                    } else {
                        add(child);
                    }
                }
            }
        } catch (DocumentException | IOException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    public Document add(AreaBreak areaBreak) {
        document.newPage();
        return this;
    }

    public void setMargins(float topMargin, float rightMargin, float bottomMargin, float leftMargin) {
        document.setMargins(leftMargin, rightMargin, topMargin, bottomMargin);
    }

    public void close() {
        pdfDocument.close();
    }

    private PdfFont defaultFont() throws IOException {
        if (defaultFont == null) {
            defaultFont = PdfFontFactory.createFont();
        }
        return defaultFont;
    }

    private com.lowagie.text.Paragraph toParagraph(Paragraph paragraph, Cell cell) throws IOException {
        BlockElementAccess p = new BlockElementAccess(paragraph);
        BlockElementAccess c = cell == null ? null : new BlockElementAccess(cell);
        PdfFont font = p.font() != null ? p.font() : c != null && c.font() != null ? c.font() : defaultFont();
        Float size = p.fontSize() != null ? p.fontSize() : c != null ? c.fontSize() : null;
        Color color = p.fontColor() != null ? p.fontColor() : c != null ? c.fontColor() : null;
        TextAlignment alignment = p.textAlignment() != null ? p.textAlignment() : c != null ? c.textAlignment() : null;

        Font pdfFont = new Font(font.getBaseFont(), size != null ? size : 12f, Font.NORMAL,
                color != null ? color.toAwtColor() : java.awt.Color.BLACK);
        com.lowagie.text.Paragraph result = new com.lowagie.text.Paragraph(new Phrase(paragraph.getText(), pdfFont));
        result.setAlignment(toElementAlignment(alignment));
        if (p.marginTop() != null) {
            result.setSpacingBefore(p.marginTop());
        }
        if (p.marginBottom() != null) {
            result.setSpacingAfter(p.marginBottom());
        }
        if (p.paddingLeft() != null) {
            result.setIndentationLeft(p.paddingLeft());
        }
        if (p.paddingRight() != null) {
            result.setIndentationRight(p.paddingRight());
        }
        // The background colour is set on each text chunk, so only the runs of text are shaded,
        // not the whole paragraph box as in iText.
        if (p.backgroundColor() != null) {
            for (Object chunk : result.getChunks()) {
                ((com.lowagie.text.Chunk) chunk).setBackground(p.backgroundColor().toAwtColor());
            }
        }
        return result;
    }

    private PdfPTable toPdfPTable(Table table) throws DocumentException, IOException {
        BlockElementAccess t = new BlockElementAccess(table);
        UnitValue[] widths = t.columnWidths();
        float[] relative = new float[widths.length];
        float pointTotal = 0f;
        boolean allPoints = true;
        for (int i = 0; i < widths.length; i++) {
            relative[i] = widths[i].getValue();
            pointTotal += widths[i].getValue();
            allPoints &= !widths[i].isPercentValue();
        }
        PdfPTable pdfTable = new PdfPTable(relative);
        UnitValue width = t.width();
        if (width != null && width.isPercentValue()) {
            pdfTable.setWidthPercentage(width.getValue());
        } else if (width != null) {
            pdfTable.setTotalWidth(width.getValue());
            pdfTable.setLockedWidth(true);
        } else if (allPoints) {
            float available = document.right() - document.left();
            pdfTable.setTotalWidth(Math.min(pointTotal, available));
            pdfTable.setLockedWidth(true);
        } else {
            pdfTable.setWidthPercentage(100f);
        }
        pdfTable.setHorizontalAlignment(Element.ALIGN_LEFT);
        if (t.marginTop() != null) {
            pdfTable.setSpacingBefore(t.marginTop());
        }
        if (t.marginBottom() != null) {
            pdfTable.setSpacingAfter(t.marginBottom());
        }

        int columns = widths.length;
        for (Cell cell : t.headerCells()) {
            pdfTable.addCell(toPdfPCell(cell));
        }
        int headerRows = (t.headerCells().size() + columns - 1) / columns;
        pdfTable.setHeaderRows(headerRows);
        for (Cell cell : t.cells()) {
            pdfTable.addCell(toPdfPCell(cell));
        }
        // A last row left short is filled with empty cells without borders (iText leaves the gap)
        pdfTable.getDefaultCell().setBorder(com.lowagie.text.Rectangle.NO_BORDER);
        pdfTable.completeRow();

        // OpenPDF still draws the table itself; the custom renderer is only called afterwards,
        // once for each part of the table written to a page, on the line canvas with its occupied
        // area set to that part's rectangle, whereas in iText the renderer does the drawing.
        final TableRenderer renderer = t.nextRenderer();
        if (renderer != null) {
            pdfTable.setTableEvent(new PdfPTableEvent() {
                @Override
                public void tableLayout(PdfPTable pdfPTable, float[][] columnWidths, float[] heights,
                                        int headerRowsDrawn, int rowStart, com.lowagie.text.pdf.PdfContentByte[] canvases) {
                    float[] rowLine = columnWidths[0];
                    float left = rowLine[0];
                    float right = rowLine[rowLine.length - 1];
                    float top = heights[0];
                    float bottom = heights[heights.length - 1];
                    renderer.setOccupiedArea(new LayoutArea(pdfDocument.getOpenPdfWriter().getPageNumber(),
                            new Rectangle(left, bottom, right - left, top - bottom)));
                    renderer.draw(new DrawContext(pdfDocument, new PdfCanvas(canvases[PdfPTable.LINECANVAS])));
                }
            });
        }
        return pdfTable;
    }

    private PdfPCell toPdfPCell(Cell cell) throws IOException {
        BlockElementAccess c = new BlockElementAccess(cell);
        PdfPCell pdfCell = new PdfPCell();
        for (IBlockElement child : cell.getChildren()) {
            if (child instanceof Paragraph) {
                pdfCell.addElement(toParagraph((Paragraph) child, cell));
            }
        }
        pdfCell.setHorizontalAlignment(toElementAlignment(c.textAlignment()));
        // Every cell is centred vertically with 2 pt top and 6 pt bottom padding; iText's Cell
        // defaults to top alignment and 2 pt padding on each side.
        pdfCell.setVerticalAlignment(Element.ALIGN_MIDDLE);
        pdfCell.setPaddingTop(2f);
        pdfCell.setPaddingBottom(6f);
        if (c.backgroundColor() != null) {
            pdfCell.setBackgroundColor(c.backgroundColor().toAwtColor());
        }
        if (c.borderSet()) {
            if (c.border() == null) {
                pdfCell.setBorder(com.lowagie.text.Rectangle.NO_BORDER);
            } else {
                pdfCell.setBorderColor(c.border().getColor().toAwtColor());
                pdfCell.setBorderWidth(c.border().getWidth());
            }
        }
        if (c.minHeight() != null) {
            pdfCell.setMinimumHeight(c.minHeight());
        }
        if (c.paddingLeft() != null) {
            pdfCell.setPaddingLeft(c.paddingLeft());
        }
        if (c.paddingRight() != null) {
            pdfCell.setPaddingRight(c.paddingRight());
        }
        return pdfCell;
    }

    private static int toElementAlignment(TextAlignment alignment) {
        if (alignment == null) {
            return Element.ALIGN_LEFT;
        }
        switch (alignment) {
            case CENTER:
                return Element.ALIGN_CENTER;
            case RIGHT:
                return Element.ALIGN_RIGHT;
            case JUSTIFIED:
                return Element.ALIGN_JUSTIFIED;
            default:
                return Element.ALIGN_LEFT;
        }
    }
}
