package com.renlavel.gps.tracker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;

/** The Firebase stand-ins in stubs/ that the login and home start-up call. */
public class FirebaseStandInsTest {

    @Test
    public void messagingTokenIsIssuedOnceAndKept() {
        Task<String> first = FirebaseMessaging.getInstance().getToken();
        Task<String> second = FirebaseMessaging.getInstance().getToken();
        assertTrue(first.isSuccessful());
        assertTrue(first.getResult().contains(":APA91b"));
        assertEquals(first.getResult(), second.getResult());
    }

    @Test
    public void remoteConfigReadsPublishedBooleans() {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        assertFalse(config.getBoolean("rytmap_update_unset_key"));
        System.setProperty("remoteconfig.rytmap_update_test", "true");
        assertTrue(config.getBoolean("rytmap_update_test"));
        System.setProperty("remoteconfig.rytmap_update_test", "0");
        assertFalse(config.getBoolean("rytmap_update_test"));
    }
}
