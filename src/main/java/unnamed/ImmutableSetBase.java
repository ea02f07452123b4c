/*
 * Abstract set whose size() returns the subclass's elementCount(); both constructors do nothing.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class ImmutableSetBase extends AbstractSet implements Set, ImmutableMap2 {
    public ImmutableSetBase() {
    }

    @Override
    public final int size() {
        return elementCount();
    }

    public abstract int elementCount();

    public ImmutableSetBase(int i) {
    }
}
