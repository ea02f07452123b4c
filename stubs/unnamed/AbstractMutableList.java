// Stand-in for the Kotlin collections' mutable list base (AbstractMutableList): g() is the size and i(int)
// removes the element at an index.
package unnamed;

import java.util.AbstractList;

public abstract class AbstractMutableList extends AbstractList {
    public final int kind;

    public AbstractMutableList(int kind) {
        this.kind = kind;
    }

    public abstract int g();

    public abstract Object i(int index);

    @Override
    public final int size() {
        return g();
    }

    @Override
    public final Object remove(int index) {
        return i(index);
    }
}
