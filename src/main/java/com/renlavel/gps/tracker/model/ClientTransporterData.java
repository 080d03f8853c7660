/*
 * Pairs one client username with a list of transporter usernames. The setter stores the caller's
 * list reference and the getter returns that same reference, so later changes to the list show
 * through this object.
 */
package com.renlavel.gps.tracker.model;

import java.util.List;

/**
 * A client and the usernames of its transporters.
 */
public class ClientTransporterData {
    private String clientUsername;
    private List<String> transporterUsernames;

    public String getClientUsername() {
        return clientUsername;
    }

    public void setClientUsername(String clientUsername) {
        this.clientUsername = clientUsername;
    }

    public List<String> getTransporterUsernames() {
        return transporterUsernames;
    }

    public void setTransporterUsernames(List<String> transporterUsernames) {
        this.transporterUsernames = transporterUsernames;
    }
}
