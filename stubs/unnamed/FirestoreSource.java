// Stand-in for the Realtime Database's immutable tree (renamed): a value at this node and its children by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class FirestoreSource {
    public static final FirestoreSource EMPTY = new FirestoreSource(null);

    public final Object value;
    public final Map children = new HashMap();

    public FirestoreSource(Object value) {
        this.value = value;
    }

    // The tree under the path; the empty tree where nothing is there.
    public FirestoreSource subtree(ChildKey path) {
        if (path.isEmpty()) {
            return this;
        }
        FirestoreSource child = (FirestoreSource) children.get(path.getFront());
        return child != null ? child.subtree(path.popFront()) : EMPTY;
    }

    @Override
    public String toString() {
        return "ImmutableTree { value=" + value + ", children=" + children + "}";
    }
}
