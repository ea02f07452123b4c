/*
 * Base KeyNode with a fixed key and index; subclasses supply getValue, and nodes have no parent
 * unless getParent is overridden.
 */
package unnamed;

public abstract class IndexedKey implements KeyNode {
    public final Object key;
    public final int index;

    public IndexedKey(Object key, int index) {
        this.key = key;
        this.index = index;
    }

    @Override
    public final int getIndex() {
        return index;
    }

    @Override
    public KeyNode getParent() {
        return null;
    }

    @Override
    public final Object getKey() {
        return key;
    }

    public abstract Object getValue();
}
