// Stand-in for the Realtime Database's LeafNode (renamed): a typed leaf value with its priority node.
// Its subclasses name the priority copy withParent or copyWith and the description describe or format.
package unnamed;

import java.util.Collections;
import java.util.Iterator;

public abstract class Value3 implements RangeValue, Comparable<Value3> {
    /** The priority node (empty when none); the code reads it under two names. */
    public final Entry parent;
    public final Entry entry;

    protected Value3(Entry parent) {
        this.parent = parent == null ? ValueNode.EMPTY : parent;
        this.entry = this.parent;
    }

    /** This value with another priority; subclasses override this or copyWith. */
    public Entry withParent(Entry parent) {
        return copyWith(parent);
    }

    public Entry copyWith(Entry parent) {
        return withParent(parent);
    }

    /** The value's description at an indent; subclasses override this or format. */
    public String describe(int indent) {
        return format(indent);
    }

    public String format(int indent) {
        return describe(indent);
    }

    /** The leaf's hash text: its priority's hash first (when it has one), then "type:value". */
    public String getHashRepresentation(int version) {
        String hash = describe(0);
        if (parent.isEmpty()) {
            return hash;
        }
        String priorityHash = parent instanceof Value3 ? ((Value3) parent).getHashRepresentation(version) : parent.toString();
        return "priority:" + priorityHash + ":" + hash;
    }

    /** Leaf type order: deferred 0, boolean 1, string 2, number 3. */
    public int getType() {
        return 1;
    }

    public abstract Object getValue();

    protected static String indent(int spaces) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < spaces; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }

    @Override
    public boolean isLeafNode() {
        return true;
    }

    @Override
    public int getChildCount() {
        return 0;
    }

    @Override
    public Entry child(Codec key) {
        return key.isPriorityChildName() ? parent : ValueNode.EMPTY;
    }

    @Override
    public Entry updateChild(Codec key, Entry node) {
        if (key.isPriorityChildName()) {
            return withParent(node);
        }
        if (node.isEmpty()) {
            return this;
        }
        return ValueNode.EMPTY.updateChild(key, node).updateChild(Codec.PRIORITY_KEY, parent);
    }

    @Override
    public Object getValue(boolean exportFormat) {
        return getValue();
    }

    @Override
    public Iterator<ResponseEntry> iterator() {
        return Collections.emptyIterator();
    }

    @Override
    public String toString() {
        return describe(0);
    }
}
