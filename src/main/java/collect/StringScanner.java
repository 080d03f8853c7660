/*
 * Base for scanners that read an input string from a cursor starting at zero and resolve
 * references through the shared f_2 within one Scope; subclasses supply parse and getChildren.
 */
package collect;

import java.util.List;

import collect.e_2;
import collect.f_2;

public abstract class StringScanner {
  protected String input;
  protected int position;
  protected final f_2 resolver;
  protected final Scope context;

  protected StringScanner(String input, f_2 resolver, Scope context) {
    this.input = input;
    this.position = 0;
    this.resolver = resolver;
    this.context = context;
  }

  public boolean isAtEnd() {
    // A null input counts as already at the end.
    return (input == null) || (position >= input.length());
  }

  protected vd.f_2 resolve(e_2 reference) {
    return this.resolver.f(reference, this.context);
  }

  public abstract vd.f_2 parse();

  public abstract List getChildren();
}
