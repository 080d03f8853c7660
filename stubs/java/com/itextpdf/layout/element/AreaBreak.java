/* Stand-in for iText 7's com.itextpdf.layout.element.AreaBreak (iText is not used here:
 * licence): Document.add(AreaBreak) starts a new page. */
package com.itextpdf.layout.element;

import com.itextpdf.layout.properties.AreaBreakType;

public class AreaBreak implements IElement {
    private final AreaBreakType type;

    public AreaBreak(AreaBreakType type) {
        this.type = type;
    }

    public AreaBreakType getType() {
        return type;
    }
}
