// Stand-in for Realm Java (io.realm.RealmModel): Realm's native library cannot load under
// Robolectric. Marks the classes that a Realm (see Realm.java) can store.
package io.realm;

public interface RealmModel {
}
