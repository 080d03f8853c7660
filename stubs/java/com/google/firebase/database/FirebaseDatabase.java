/*
 * Stand-in for com.google.firebase.database.FirebaseDatabase (Firebase Realtime Database), which is
 * not served on Maven Central and needs a Firebase project and network. It keeps the written tree
 * in memory for the life of the process. Only the members the app calls are here.
 */
package com.google.firebase.database;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FirebaseDatabase {
    private static FirebaseDatabase defaultInstance;

    /** Root of the stored tree: child key to a nested Map or a leaf value. */
    private final Map<String, Object> root = new LinkedHashMap<>();

    private FirebaseDatabase() {
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (defaultInstance == null) {
            defaultInstance = new FirebaseDatabase();
        }
        return defaultInstance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    /** Stores value at the slash-separated path, replacing what was there. */
    synchronized void write(String path, Object value) {
        String[] keys = path.split("/");
        Map<String, Object> node = root;
        for (int i = 0; i < keys.length - 1; i++) {
            Object next = node.get(keys[i]);
            if (!(next instanceof Map)) {
                next = new LinkedHashMap<String, Object>();
                node.put(keys[i], next);
            }
            @SuppressWarnings("unchecked")
            Map<String, Object> child = (Map<String, Object>) next;
            node = child;
        }
        if (value == null) {
            node.remove(keys[keys.length - 1]);
        } else {
            node.put(keys[keys.length - 1], value);
        }
    }
}
