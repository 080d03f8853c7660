/*
 * Presents two collections as one without copying: iteration walks the first and then the second
 * when present, and size sums both, so changes to either backing collection show through.
 */
package collect;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;

import collect.e_2;

// Read-only view that iterates the first collection and then the optional second one.
class ChainedCollection extends AbstractCollection {
  private final Collection first;
  private final Collection second;

  ChainedCollection(Collection firstCollection, Collection secondCollection) {
    first = firstCollection;
    second = secondCollection;
  }

  @Override
  public Iterator iterator() {
    return new Iterator() {
      private Iterator current = first.iterator();

      // Makes the switch to the second collection happen once only.
      boolean onFirst = true;

      @Override
      public Object next() {
        return current.next();
      }

      @Override
      public boolean hasNext() {
        var hasNext = current.hasNext();
        // Switch over to the second collection once the first one is exhausted.
        if ((!hasNext && onFirst) && (second != null)) {
          current = second.iterator();
          onFirst = false;
          hasNext = current.hasNext();
        }
        return hasNext;
      }

      @Override
      public void remove() {
        throw new UnsupportedOperationException();
      }

      public e_2 advance() {
        android.support.v4.media.session.b_2.a(current.next());
        return null;
      }
    };
  }

  @Override
  public boolean remove(Object o) {
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    // A null second collection counts as zero, e.g. sizes 3 and null give 3.
    return first.size() + ((second != null) ? second.size() : 0);
  }

}
