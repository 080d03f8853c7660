// Stand-in for Realm Java (io.realm.RealmObject): Realm's native library cannot load under
// Robolectric. A stored object remembers the Realm that holds it, so it can remove itself.
package io.realm;

public abstract class RealmObject implements RealmModel {
    /**
     * The Realm holding this object; null while unmanaged. Transient: not part of the saved data.
     */
    transient Realm realm;

    public RealmObject() {
    }

    /** Removes this object from its Realm. Must run inside a write transaction. */
    public final void deleteFromRealm() {
        if (realm == null) {
            throw new IllegalStateException("Object malformed: missing object in Realm. Make sure to instantiate RealmObjects with Realm.createObject()");
        }
        realm.remove(this);
    }
}
