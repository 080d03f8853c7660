/*
 * Reads the client-detail JSON from PrefUtils once, at construction, and parses it with Gson into
 * the UserClientData the getter returns; later preference changes are not picked up.
 */
package com.renlavel.gps.tracker.util;

import com.google.gson.Gson;
import com.renlavel.gps.tracker.model.UserClientData;

public final class UserClientHolder {

    private UserClientData userClientData;

    public final UserClientData getUserClientData() {
        return userClientData;
    }

    public UserClientHolder(){
        String json = PrefUtils.Companion.getClientDetail();
        Gson gson = new Gson();
        userClientData = gson.fromJson(json, UserClientData.class);

    }
}
