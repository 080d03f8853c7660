/* Stand-in for iText 7's com.itextpdf.kernel.colors.DeviceRgb (iText is not used here: licence). */
package com.itextpdf.kernel.colors;

public class DeviceRgb extends Color {
    private final int red;
    private final int green;
    private final int blue;

    public DeviceRgb(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public java.awt.Color toAwtColor() {
        return new java.awt.Color(red, green, blue);
    }
}
