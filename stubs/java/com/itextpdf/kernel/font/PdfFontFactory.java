/* Stand-in for iText 7's com.itextpdf.kernel.font.PdfFontFactory (iText is not used here:
 * licence); embeds the font program's TrueType file through OpenPDF. */
package com.itextpdf.kernel.font;

import com.itextpdf.io.font.FontProgram;
import com.lowagie.text.pdf.BaseFont;

import java.io.IOException;

public final class PdfFontFactory {
    private PdfFontFactory() {
    }

    public static PdfFont createFont(FontProgram fontProgram, String encoding) throws IOException {
        String name = fontProgram.getName().toLowerCase().endsWith(".ttf")
                ? fontProgram.getName() : fontProgram.getName() + ".ttf";
        return new PdfFont(BaseFont.createFont(name, encoding, BaseFont.EMBEDDED, false,
                fontProgram.getBytes(), null));
    }

    /** The standard Helvetica font: what a text without its own font is drawn in. */
    public static PdfFont createFont() throws IOException {
        return new PdfFont(BaseFont.createFont(BaseFont.HELVETICA, BaseFont.WINANSI, BaseFont.NOT_EMBEDDED));
    }
}
