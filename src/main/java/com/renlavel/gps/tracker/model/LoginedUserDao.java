package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;

/**
 * A user who has signed in on this device (at most 5 are kept), for switching users; stored in
 * Realm.
 */
public class LoginedUserDao extends RealmObject {
    private String userName;
    private String passworkd;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassworkd() {
        return passworkd;
    }

    public void setPassworkd(String passworkd) {
        this.passworkd = passworkd;
    }
}
