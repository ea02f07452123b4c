// Stand-in for the Realtime Database's Path under another renamed name: it is ChildKey.
package unnamed;

public class PathKey extends ChildKey {
    public PathKey(String path) {
        super(path);
    }

    public PathKey(Codec... keys) {
        super(keys);
    }

    public static final PathKey EMPTY = new PathKey();

    // As a PathKey: the path without its first key.
    @Override
    public PathKey popFront() {
        return isEmpty() ? this : new PathKey(java.util.Arrays.copyOfRange(pieces, start + 1, end));
    }
}
