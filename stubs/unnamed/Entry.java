// Stand-in for the Firebase Realtime Database's Node (renamed): a leaf value or children, each with a priority.
// ValueNode (children or a plain value) and Value3 (typed leaves) implement it; RangeValue is its other name.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public interface Entry extends Iterable<ResponseEntry> {
    boolean isLeafNode();

    int getChildCount();

    /** The child under key, or an empty node. */
    Entry child(Codec key);

    /** This node with the child under key replaced (an empty node removes it). */
    Entry updateChild(Codec key, Entry node);

    /** The plain value: a leaf's value, a Map of the children's values, or null when empty. */
    Object getValue(boolean exportFormat);

    default Object getValue() {
        return getValue(false);
    }

    /** The priority node (empty when none). */
    default Entry getPriority() {
        return child(Codec.PRIORITY_KEY);
    }

    /** The value as text, or null when empty. */
    default String getValueString() {
        Object value = getValue();
        return value == null ? null : String.valueOf(value);
    }

    /** The key of the child just before key in key order, or null when it is the first. */
    default Codec predecessorKey(Codec key) {
        Codec before = null;
        for (ResponseEntry child : this) {
            if (child.key.compareTo(key) < 0 && (before == null || child.key.compareTo(before) > 0)) {
                before = child.key;
            }
        }
        return before;
    }

    default boolean isLeaf() {
        return isLeafNode();
    }

    default boolean isEmpty() {
        return !isLeafNode() && getChildCount() == 0;
    }

    default boolean hasChildren() {
        return getChildCount() > 0;
    }

    default boolean hasChild(Codec key) {
        return !child(key).isEmpty();
    }

    default boolean containsKey(Codec key) {
        return hasChild(key);
    }

    default Entry getChild(Codec key) {
        return child(key);
    }

    default Entry get(Codec key) {
        return child(key);
    }

    default Entry immediateChild(Codec key) {
        return child(key);
    }

    default Entry childFor(Codec key) {
        return child(key);
    }

    /** This node with another priority. */
    default Entry updatePriority(Entry priority) {
        return updateChild(Codec.PRIORITY_KEY, priority);
    }

    default Entry remove(Entry priority) {
        return updatePriority(priority);
    }

    /** The node at path under this one, or an empty node. */
    default Entry child(ChildKey path) {
        Entry node = this;
        for (Codec key : path) {
            node = node.child(key);
        }
        return node;
    }

    default Entry childAt(ChildKey path) {
        return child(path);
    }

    default Entry m(ChildKey path) {
        return child(path);
    }

    default Entry getChild(ChildKey path) {
        return child(path);
    }

    default Entry get(ChildKey path) {
        return child(path);
    }

    /** The node at a slash-separated path. */
    default Entry getChild(String path) {
        return child(new ChildKey(path));
    }

    /** This node with the node at path replaced. */
    default Entry updateChild(ChildKey path, Entry node) {
        Codec front = path.getFront();
        if (front == null) {
            return node;
        }
        return updateChild(front, child(front).updateChild(path.popFront(), node));
    }

    /** The children in key order, as named nodes. */
    default Iterator<ListEntry> children() {
        List<ListEntry> list = new ArrayList<>();
        for (ResponseEntry e : this) {
            list.add((ListEntry) e);
        }
        return list.iterator();
    }
}
