/* Stand-in for iText 7's com.itextpdf.layout.element.Paragraph (iText is not used here:
 * licence). */
package com.itextpdf.layout.element;

public class Paragraph extends BlockElement<Paragraph> {
    final String text;

    public Paragraph(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
