/*
 * Immutable pairing of a j0_2 value with an optional q_2 value. Value-based equals, hashCode and
 * toString let instances be compared, hashed and logged by content. RealmObservableFactory creates
 * them with a null second value when it emits a single snapshot.
 */
package realm;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.realm.j0_2;
import io.realm.q_2;

public class ObjectChange {

    @NonNull
    private final j0_2 object;
    @Nullable
    private final q_2 changeset;

    /**
     * basket must be non-null, because equals and hashCode dereference it without a check.
     */
    public ObjectChange(@NonNull j0_2 basket, q_2 changeSet) {
        object = basket;
        changeset = changeSet;

    }

    @Override
    public boolean equals(@Nullable Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ObjectChange that = (ObjectChange) o;

        if (!object.equals(that.object)) return false;
        // A null changeset equals only another null changeset.
        return changeset != null ? changeset.equals(that.changeset) : that.changeset == null;
    }

    @Override
    public int hashCode() {
        int result = object.hashCode();
        // Combines the two hashes with the usual factor of 31; a null changeset contributes 0,
        // keeping the result consistent with equals.
        result = 31 * result + (changeset != null ? changeset.hashCode() : 0);
        return result;
    }

    @NonNull
    @Override
    public String toString() {
        return "ObjectChange{" +
                "object=" + object +
                ", changeset=" + changeset +
                '}';
    }
}
