/* Stand-in for iText 7's com.itextpdf.kernel.colors.WebColors (iText is not used here:
 * licence); reads "#rgb", "#rrggbb" and "#aarrggbb" (Android colour resources). */
package com.itextpdf.kernel.colors;

public final class WebColors {
    private WebColors() {
    }

    public static DeviceRgb getRGBColor(String name) {
        String hex = name.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        }
        if (hex.length() == 3) {
            hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
        } else if (hex.length() == 8) {
            hex = hex.substring(2);
        }
        int rgb = Integer.parseInt(hex, 16);
        return new DeviceRgb((rgb >> 16) & 0xFF, (rgb >> 8) & 0xFF, rgb & 0xFF);
    }
}
