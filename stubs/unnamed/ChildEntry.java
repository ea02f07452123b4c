// Stand-in for the realtime database's tree (Tree, as the repo keeps its transaction queue in one): a node with a
// value and children by path key. child(path) walks down to the node at a path, making the missing ones; commit
// keeps a node in its parent while it has a value or children and drops it otherwise.
package unnamed;

import java.util.HashMap;

public class ChildEntry {
    public final Codec name;
    public final ChildEntry parent;
    public final HashMap<Codec, ChildEntry> children = new HashMap<>();
    public Object value;

    public ChildEntry() {
        this(null, null);
    }

    public ChildEntry(Codec name, ChildEntry parent) {
        this.name = name;
        this.parent = parent;
    }

    public ChildEntry child(ChildKey path) {
        ChildEntry node = this;
        for (Codec key : path) {
            ChildEntry next = node.children.get(key);
            if (next == null) {
                next = new ChildEntry(key, node);
            }
            node = next;
        }
        return node;
    }

    public void commit() {
        if (parent == null) {
            return;
        }
        boolean empty = value == null && children.isEmpty();
        boolean present = parent.children.containsKey(name);
        if (empty && present) {
            parent.children.remove(name);
            parent.commit();
        } else if (!empty && !present) {
            parent.children.put(name, this);
            parent.commit();
        }
    }
}
