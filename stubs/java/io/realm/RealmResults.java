// Stand-in for Realm Java (io.realm.RealmResults): Realm's native library cannot load under
// Robolectric. The objects a RealmQuery found, as a read-only list.
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {
    private final Realm realm;
    private final List<E> objects;

    RealmResults(Realm realm, List<E> objects) {
        this.realm = realm;
        this.objects = new ArrayList<>(objects);
    }

    @Override
    public E get(int location) {
        return objects.get(location);
    }

    @Override
    public int size() {
        return objects.size();
    }

    /**
     * Removes every object of these results from the Realm. Must run inside a write transaction.
     */
    public boolean deleteAllFromRealm() {
        if (objects.isEmpty()) {
            return false;
        }
        for (E object : objects) {
            realm.remove(object);
        }
        objects.clear();
        return true;
    }
}
