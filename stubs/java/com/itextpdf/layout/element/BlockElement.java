/* Stand-in for iText 7's com.itextpdf.layout.element.BlockElement (iText is not used here:
 * licence): the style properties that Document hands to OpenPDF. A text property left unset is
 * taken from the enclosing cell, as in iText. */
package com.itextpdf.layout.element;

import com.itextpdf.kernel.colors.Color;
import com.itextpdf.kernel.font.PdfFont;
import com.itextpdf.layout.borders.Border;
import com.itextpdf.layout.properties.TextAlignment;
import com.itextpdf.layout.properties.UnitValue;

/**
 * Each setter stores its value in a field and returns the element for chaining; fields stay null
 * while unset, and borderSet tells a border removed with NO_BORDER from one never set.
 */
public abstract class BlockElement<T extends IElement> implements IBlockElement {
    PdfFont font;
    Float fontSize;
    Color fontColor;
    TextAlignment textAlignment;
    Color backgroundColor;
    boolean borderSet;
    Border border;
    Float marginTop;
    Float marginBottom;
    Float minHeight;
    Float paddingLeft;
    Float paddingRight;
    UnitValue width;

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T setFont(PdfFont font) {
        this.font = font;
        return self();
    }

    public T setFontSize(float fontSize) {
        this.fontSize = fontSize;
        return self();
    }

    public T setFontColor(Color fontColor) {
        this.fontColor = fontColor;
        return self();
    }

    public T setTextAlignment(TextAlignment textAlignment) {
        this.textAlignment = textAlignment;
        return self();
    }

    public T setBackgroundColor(Color backgroundColor) {
        this.backgroundColor = backgroundColor;
        return self();
    }

    /** Border.NO_BORDER (null) removes the border. */
    public T setBorder(Border border) {
        this.borderSet = true;
        this.border = border;
        return self();
    }

    public T setMarginTop(float value) {
        this.marginTop = value;
        return self();
    }

    public T setMarginBottom(float value) {
        this.marginBottom = value;
        return self();
    }

    public T setMinHeight(float value) {
        this.minHeight = value;
        return self();
    }

    public T setPaddingLeft(float value) {
        this.paddingLeft = value;
        return self();
    }

    public T setPaddingRight(float value) {
        this.paddingRight = value;
        return self();
    }

    public T setWidth(UnitValue width) {
        this.width = width;
        return self();
    }
}
