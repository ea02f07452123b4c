// Stand-in for a keyed node of the dependency injection library: a key, its index and its parent.
package unnamed;

public interface KeyNode {
    int getIndex();

    KeyNode getParent();

    Object getKey();
}
