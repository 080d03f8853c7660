/*
 * Stand-in for com.google.firebase.messaging.FirebaseMessaging. The served library asks Google Play
 * services and the FCM servers for a registration token, which neither exists under Robolectric.
 * This one issues a random registration token for this installation (process) and hands it back
 * through a completed Task, as the real getToken() does once the token is known. Only the members
 * the app calls are here.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    private static final char[] TOKEN_CHARS =
            "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_".toCharArray();

    private final SecureRandom random = new SecureRandom();
    private String token;

    private FirebaseMessaging() {
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    /** The registration token of this installation; made on first use. */
    public synchronized Task<String> getToken() {
        if (token == null) {
            // FCM tokens look like "<instance id>:APA91b<key>"
            token = randomString(22) + ":APA91b" + randomString(134);
        }
        return Tasks.forResult(token);
    }

    private String randomString(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(TOKEN_CHARS[random.nextInt(TOKEN_CHARS.length)]);
        }
        return sb.toString();
    }
}
