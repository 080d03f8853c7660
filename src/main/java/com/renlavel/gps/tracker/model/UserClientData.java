/*
 * Holds the signed-in user's client details as four strings and one flag, with plain accessors and
 * no checks.
 */
package com.renlavel.gps.tracker.model;

/**
 * The client (company) of the signed-in user, kept in prefs as JSON.
 */
public class UserClientData {
    private String username;
    private String imgUrl;
    private String phoneNo;
    private String email;
    /**
     * Primitive boolean, so it reads as false until set. Following the bean convention for boolean
     * properties, its accessors are isCoinUser and setCoinUser.
     */
    private boolean isCoinUser;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public boolean isCoinUser() {
        return isCoinUser;
    }

    public void setCoinUser(boolean isCoinUser) {
        this.isCoinUser = isCoinUser;
    }
}
