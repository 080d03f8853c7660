/* Stand-in for iText 7's com.itextpdf.kernel.colors.ColorConstants (iText is not used here:
 * licence). */
package com.itextpdf.kernel.colors;

public final class ColorConstants {
    public static final Color WHITE = new DeviceRgb(255, 255, 255);

    private ColorConstants() {
    }
}
