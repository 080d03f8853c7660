/*
 * Key that compares a copied list together with an optional b_2 value by equals, so two keys built
 * from equal lists and equal extras are equal and hash alike.
 */
package collect;

import java.util.ArrayList;
import java.util.List;

import collect.b_2;

final class ListKey {
  private List items;
  private b_2 extra;

  ListKey(List list, b_2 superclass) {
    // Copying means later changes to the caller's list cannot change this key's equality or hash.
    this.items = new ArrayList(list);
    this.extra = superclass;
  }

  @Override
  public boolean equals(Object other) {
    ListKey otherKey = null;
    boolean two;

    if (this == other) {
      return true;
    }
    if ( (other == null) || (ListKey.class != other.getClass() )) {
      return false;
    }

    otherKey = (ListKey) other;

    two = (extra != null)
        ? extra.equals(otherKey.extra)
        : (otherKey.extra == null);

    return (items.equals(otherKey.items)) && (two);
  }

  @Override
  public int hashCode() {
    return (31 * (items != null? items.hashCode(): 0))
        + (extra != null? extra.hashCode(): 0);
  }
}
