/* Stand-in for iText 7's com.itextpdf.layout.properties.AreaBreakType (iText is not used here:
 * licence). */
package com.itextpdf.layout.properties;

public enum AreaBreakType {
    NEXT_AREA,
    NEXT_PAGE,
    LAST_PAGE
}
