/* Stand-in for iText 7's com.itextpdf.layout.properties.TextAlignment (iText is not used here:
 * licence). */
package com.itextpdf.layout.properties;

public enum TextAlignment {
    LEFT,
    CENTER,
    RIGHT,
    JUSTIFIED
}
