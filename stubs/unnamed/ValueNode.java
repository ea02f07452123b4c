// Stand-in for the Realtime Database's leaf and children nodes (renamed): a plain value, or children sorted by key,
// with a priority. Immutable: updates give a new node.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class ValueNode implements RangeValue {
    public static final ValueNode EMPTY = new ValueNode(null, new TreeMap<>(), null);

    public final Object leaf;
    public final TreeMap<Codec, Entry> childNodes;
    /** The node under ".priority", or null. */
    public final Entry priority;

    ValueNode(Object leaf, TreeMap<Codec, Entry> childNodes, Entry priority) {
        this.leaf = leaf;
        this.childNodes = childNodes;
        this.priority = priority;
    }

    /** Visits the children in key order; with includePriority the priority too, at the place of its key. */
    public void forEachChild(HashVisitor visitor, boolean includePriority) {
        boolean priorityDone = !includePriority || priority == null || priority.isEmpty();
        for (java.util.Map.Entry<Codec, Entry> child : childNodes.entrySet()) {
            if (!priorityDone && child.getKey().compareTo(Codec.PRIORITY_KEY) > 0) {
                visitor.visitChild(Codec.PRIORITY_KEY, priority);
                priorityDone = true;
            }
            visitor.visitChild(child.getKey(), child.getValue());
        }
        if (!priorityDone) {
            visitor.visitChild(Codec.PRIORITY_KEY, priority);
        }
    }

    /** A node of a plain value: Maps become children (".priority" the priority), anything else a leaf. */
    public static RangeValue of(Object value) {
        if (value instanceof RangeValue) {
            return (RangeValue) value;
        }
        // Unlike the Realtime Database's conversion, a ".value" key here becomes an ordinary child
        // instead of the node's leaf value, and a List stays a leaf instead of becoming children
        // keyed by index.
        if (value instanceof Map) {
            TreeMap<Codec, Entry> children = new TreeMap<>();
            Entry priority = null;
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                Codec key = Codec.e(String.valueOf(e.getKey()));
                if (key.isPriorityChildName()) {
                    priority = of(e.getValue());
                } else {
                    RangeValue child = of(e.getValue());
                    if (!child.isEmpty()) {
                        children.put(key, child);
                    }
                }
            }
            return children.isEmpty() && priority == null ? EMPTY : new ValueNode(null, children, priority);
        }
        return value == null ? EMPTY : new ValueNode(value, new TreeMap<>(), null);
    }

    @Override
    public boolean isLeafNode() {
        return leaf != null;
    }

    @Override
    public boolean isEmpty() {
        return leaf == null && childNodes.isEmpty();
    }

    @Override
    public int getChildCount() {
        return childNodes.size();
    }

    @Override
    public Entry child(Codec key) {
        if (key.isPriorityChildName()) {
            return priority == null ? EMPTY : priority;
        }
        Entry child = childNodes.get(key);
        return child == null ? EMPTY : child;
    }

    @Override
    public Entry updateChild(Codec key, Entry node) {
        if (key.isPriorityChildName()) {
            return isEmpty() ? this : new ValueNode(leaf, childNodes, node.isEmpty() ? null : node);
        }
        TreeMap<Codec, Entry> children = new TreeMap<>(childNodes);
        if (node == null || node.isEmpty()) {
            children.remove(key);
        } else {
            children.put(key, node);
        }
        if (children.isEmpty()) {
            return EMPTY;
        }
        // A leaf that gains a child becomes a children node.
        return new ValueNode(null, children, priority);
    }

    @Override
    public Object getValue(boolean exportFormat) {
        if (leaf != null || childNodes.isEmpty()) {
            if (exportFormat && leaf != null && priority != null) {
                Map<String, Object> map = new LinkedHashMap<>();
                map.put(".value", leaf);
                map.put(".priority", priority.getValue());
                return map;
            }
            return leaf;
        }
        // Children always come back as a Map here, while the Realtime Database gives a List when
        // the child keys are array-like integers.
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<Codec, Entry> e : childNodes.entrySet()) {
            map.put(e.getKey().asString(), e.getValue().getValue(exportFormat));
        }
        if (exportFormat && priority != null) {
            map.put(".priority", priority.getValue());
        }
        return map;
    }

    @Override
    public Iterator<ResponseEntry> iterator() {
        List<ResponseEntry> list = new ArrayList<>();
        for (Map.Entry<Codec, Entry> e : childNodes.entrySet()) {
            list.add(new ListEntry(e.getKey(), e.getValue()));
        }
        return list.iterator();
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueNode)) {
            return false;
        }
        ValueNode other = (ValueNode) o;
        return (leaf == null ? other.leaf == null : leaf.equals(other.leaf)) && childNodes.equals(other.childNodes)
                && (priority == null ? other.priority == null : priority.equals(other.priority));
    }

    @Override
    public int hashCode() {
        return (leaf == null ? 0 : leaf.hashCode()) * 31 + childNodes.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue(true));
    }
}
