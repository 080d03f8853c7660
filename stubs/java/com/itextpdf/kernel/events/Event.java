/* Stand-in for iText 7's com.itextpdf.kernel.events.Event (iText is not used here: licence). */
package com.itextpdf.kernel.events;

public class Event {
    protected final String type;

    public Event(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
