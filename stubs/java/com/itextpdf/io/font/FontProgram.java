/* Stand-in for iText 7's com.itextpdf.io.font.FontProgram (iText is not used here: licence);
 * holds the TrueType file a PdfFont is made from. */
package com.itextpdf.io.font;

public class FontProgram {
    private final String name;
    private final byte[] bytes;

    FontProgram(String name, byte[] bytes) {
        this.name = name;
        this.bytes = bytes;
    }

    public String getName() {
        return name;
    }

    public byte[] getBytes() {
        return bytes;
    }
}
