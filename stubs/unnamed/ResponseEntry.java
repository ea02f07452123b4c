// Stand-in for the Firebase Realtime Database's NamedNode (renamed): a child key with its node.
package unnamed;

public class ResponseEntry {
    /** The lowest named node: sorts before every child. */
    public static final ResponseEntry DEFAULT = new ResponseEntry(Codec.MIN_KEY, ValueNode.EMPTY);

    public final Codec key;
    public final Entry node;

    public ResponseEntry(Codec key, Entry node) {
        this.key = key;
        this.node = node;
    }

    public ResponseEntry(String key, Entry node) {
        this(Codec.e(key), node);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResponseEntry && key.equals(((ResponseEntry) o).key) && node.equals(((ResponseEntry) o).node);
    }

    @Override
    public int hashCode() {
        return 31 * key.hashCode() + node.hashCode();
    }

    @Override
    public String toString() {
        return "NamedNode{name=" + key + ", node=" + node + '}';
    }
}
