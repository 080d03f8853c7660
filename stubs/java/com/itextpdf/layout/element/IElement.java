/* Stand-in for iText 7's com.itextpdf.layout.element.IElement (iText is not used here: licence). */
package com.itextpdf.layout.element;

public interface IElement {
}
