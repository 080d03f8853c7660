/* Stand-in for iText 7's com.itextpdf.kernel.events.IEventHandler (iText is not used here:
 * licence). */
package com.itextpdf.kernel.events;

public interface IEventHandler {
    void handleEvent(Event event);
}
