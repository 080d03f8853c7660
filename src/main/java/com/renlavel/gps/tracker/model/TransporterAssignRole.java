package com.renlavel.gps.tracker.model;

/**
 * One role (authority) that can be granted to a user, and whether it is granted.
 */
public class TransporterAssignRole {
    private String authority;
    private Boolean enabled;

    public String getAuthority() {
        return authority;
    }

    public void setAuthority(String authority) {
        this.authority = authority;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return Boolean.TRUE.equals(enabled);
    }
}
