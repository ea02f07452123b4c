// Stand-in for the Realtime Database's Path under another renamed name: it is ChildKey.
package unnamed;

public class PathKey extends ChildKey {
    public PathKey(String path) {
        super(path);
    }

    public PathKey(Codec... keys) {
        super(keys);
    }
}
