package com.renlavel.gps.tracker.model;

import java.util.Set;

/**
 * The reference keys (refks) of the route points whose addresses are looked up.
 */
public class LocationRequestData {
    private Set<String> refks;

    public Set<String> getRefks() {
        return refks;
    }

    public void setRefks(Set<String> refks) {
        this.refks = refks;
    }
}
