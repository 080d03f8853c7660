/* Stand-in for iText 7's com.itextpdf.kernel.colors.Color (iText is not used here: licence). */
package com.itextpdf.kernel.colors;

public abstract class Color {
    /** The colour as OpenPDF draws it. */
    public abstract java.awt.Color toAwtColor();
}
