// Stand-in for the Realtime Database's write-flattening visitor: puts each path of a tree with its value into a map.
package unnamed;

import java.util.HashMap;

public final class PathValueCollector implements PathVisitor {
    public final HashMap map;

    public PathValueCollector(HashMap map) {
        this.map = map;
    }

    public Object apply(ChildKey path, Object value, Object accum) {
        map.put(path, value);
        return null;
    }
}
