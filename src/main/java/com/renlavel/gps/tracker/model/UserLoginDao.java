package com.renlavel.gps.tracker.model;

import io.realm.RealmObject;

/**
 * Remembered credentials ("remember me") offered by the login screen; stored in Realm.
 */
public class UserLoginDao extends RealmObject {
    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
