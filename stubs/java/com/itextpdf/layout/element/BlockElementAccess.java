/* Part of the iText 7 stand-in (not an iText class): lets the stand-in's layout.Document read
 * the properties an element was given. */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;
import com.itextpdf.layout.renderer.TableRenderer;

import java.util.List;

/**
 * Reads an element's package-private style fields for layout.Document; the table accessors cast to
 * Table and throw ClassCastException for any other element.
 */
public final class BlockElementAccess {
    private final BlockElement<?> element;

    public BlockElementAccess(BlockElement<?> element) {
        this.element = element;
    }

    public PdfFont font() { return element.font; }
    public Float fontSize() { return element.fontSize; }
    public Color fontColor() { return element.fontColor; }
    public TextAlignment textAlignment() { return element.textAlignment; }
    public Color backgroundColor() { return element.backgroundColor; }
    public boolean borderSet() { return element.borderSet; }
    public Border border() { return element.border; }
    public Float marginTop() { return element.marginTop; }
    public Float marginBottom() { return element.marginBottom; }
    public Float minHeight() { return element.minHeight; }
    public Float paddingLeft() { return element.paddingLeft; }
    public Float paddingRight() { return element.paddingRight; }
    public UnitValue width() { return element.width; }
    public UnitValue[] columnWidths() { return ((Table) element).columnWidths; }
    public List<Cell> headerCells() { return ((Table) element).headerCells; }
    public List<Cell> cells() { return ((Table) element).cells; }
    public TableRenderer nextRenderer() { return ((Table) element).nextRenderer; }
}
