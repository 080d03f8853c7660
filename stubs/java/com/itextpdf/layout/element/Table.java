/* Stand-in for iText 7's com.itextpdf.layout.element.Table (iText is not used here: licence):
 * column widths, header cells and body cells, laid out by OpenPDF when the Document adds it. */
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.renderer.TableRenderer;

import java.util.ArrayList;
import java.util.List;

public class Table extends BlockElement<Table> {
    final UnitValue[] columnWidths;
    final List<Cell> headerCells = new ArrayList<>();
    final List<Cell> cells = new ArrayList<>();
    TableRenderer nextRenderer;

    public Table(UnitValue[] columnWidths) {
        this.columnWidths = columnWidths;
    }

    /** numColumns equal columns; largeTable makes no difference here (the table is written whole). */
    public Table(int numColumns, boolean largeTable) {
        this(UnitValue.createPercentArray(numColumns));
    }

    public Table addCell(Cell cell) {
        cells.add(cell);
        return this;
    }

    /** A cell holding one paragraph of the text. */
    public Table addCell(String content) {
        return addCell(new Cell().add(new Paragraph(content)));
    }

    public Table addHeaderCell(Cell cell) {
        headerCells.add(cell);
        return this;
    }

    /** The table takes the whole width it is given. */
    public Table useAllAvailableWidth() {
        return setWidth(UnitValue.createPercentValue(100f));
    }

    public Table setNextRenderer(TableRenderer renderer) {
        this.nextRenderer = renderer;
        return this;
    }

    public int getNumberOfColumns() {
        return columnWidths.length;
    }
}
