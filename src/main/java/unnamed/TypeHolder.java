/*
 * Pairs a TypeOwner with a raw HashMap cache that starts empty.
 */
package unnamed;

import java.util.HashMap;

public final class TypeHolder {

  public final HashMap cache = new HashMap();
  public final TypeOwner owner;

  public TypeHolder(TypeOwner owner) {
    this.owner = owner;
  }
}
