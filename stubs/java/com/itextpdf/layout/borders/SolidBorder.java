/* Stand-in for iText 7's com.itextpdf.layout.borders.SolidBorder (iText is not used here:
 * licence). */
package com.itextpdf.layout.borders;

import com.itextpdf.kernel.colors.Color;

public class SolidBorder extends Border {
    public SolidBorder(Color color, float width) {
        super(color, width);
    }
}
