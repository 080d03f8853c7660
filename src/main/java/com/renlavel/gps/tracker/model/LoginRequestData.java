/*
 * Holds the username and password exactly as set, with no trimming or emptiness check. Both stay
 * null until their setters run.
 */
package com.renlavel.gps.tracker.model;

/**
 * The body of POST v3/signin.
 */
public class LoginRequestData {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
