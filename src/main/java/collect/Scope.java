/*
 * Groups an insertion-ordered set of children with a lookup map and a unique id. getAll and union
 * hand out ChainedCollection views over the children rather than copies, so later additions show
 * through them.
 */
package collect;

import ed.m;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import collect.e_2;

public final class Scope {
  /**
   * Shared by all scopes; the atomic increment keeps ids unique across threads, and the first id
   * handed out is 1.
   */
  private static final AtomicLong idCounter = new AtomicLong();
  private final Set children;
  private final Map byKey;
  private final long id;

  public Scope() {
    children = new LinkedHashSet();
    byKey = new HashMap();
    id = idCounter.incrementAndGet();
  }

  m lookup(e_2 ref) {
    return (m)byKey.get(ref);
  }

  public Collection getAll() {
    return union(null);
  }

  public Collection union(Scope otherScope) {
    return new ChainedCollection(children, (otherScope != null) ? otherScope.children : null);
  }


  long getId() {
    return id;
  }

  public boolean isEmpty() {
    return size() == 0;
  }

  public int size() {
    return children.size();
  }

}
