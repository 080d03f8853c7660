/* Stand-in for iText 7's com.itextpdf.layout.element.Cell (iText is not used here: licence). */
package com.itextpdf.layout.element;

import java.util.ArrayList;
import java.util.List;

public class Cell extends BlockElement<Cell> {
    final List<IBlockElement> children = new ArrayList<>();

    public Cell add(IBlockElement element) {
        children.add(element);
        return this;
    }

    public List<IBlockElement> getChildren() {
        return children;
    }
}
