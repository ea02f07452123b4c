// Stand-in for the map library's hashed entry base: its key and hash, and the entry it links to.
package unnamed;

public abstract class BaseKeyNode implements KeyNodeParent {
    public final Object key;
    public final int hash;

    public BaseKeyNode(Object key, int hash) {
        this.key = key;
        this.hash = hash;
    }

    public abstract KeyNodeParent getParent();
}
