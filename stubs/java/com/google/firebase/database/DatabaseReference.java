/*
 * Stand-in for com.google.firebase.database.DatabaseReference (Firebase Realtime Database, not
 * served on Maven Central): a path in the in-memory tree of the FirebaseDatabase stand-in. Only the
 * members the app calls are here.
 */
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Writes value at this path (null removes it); the returned task is already complete. */
    public Task<Void> setValue(Object value) {
        database.write(path, value);
        return Tasks.forResult(null);
    }
}
