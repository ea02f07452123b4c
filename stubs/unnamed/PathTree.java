// Stand-in for the Realtime Database's immutable tree: a value per path, children by key. Every change returns a
// new tree and leaves this one as it was.
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PathTree<T> implements Iterable<Map.Entry<ChildKey, T>> {
    public static final PathTree EMPTY = new PathTree(null);

    /** The children of a node, sorted by key. */
    public static final class Children extends TreeMap<Codec, PathTree> implements Iterable<Map.Entry> {
        public Iterator<Map.Entry> iterator() {
            return (Iterator) entrySet().iterator();
        }

        public void traverse(EventCollector collector) {
            for (Map.Entry<Codec, PathTree> e : entrySet()) {
                collector.visitEntry(e.getKey(), e.getValue());
            }
        }
    }

    public final T value;
    public final Children children;

    public PathTree(T value) {
        this(value, new Children());
    }

    public PathTree(T value, Children children) {
        this.value = value;
        this.children = children;
    }

    public boolean isEmpty() {
        return value == null && children.isEmpty();
    }

    public PathTree<T> getChild(Codec key) {
        PathTree<T> child = children.get(key);
        return child != null ? child : EMPTY;
    }

    public PathTree<T> subtree(ChildKey path) {
        if (path.isEmpty()) {
            return this;
        }
        PathTree<T> child = children.get(path.getFront());
        return child != null ? child.subtree(path.popFront()) : EMPTY;
    }

    /** The value stored exactly at path, or null. */
    public T get(ChildKey path) {
        return path.isEmpty() ? value : getChild(path.getFront()).get(path.popFront());
    }

    /** The top-most path at or above the given one whose value the matcher accepts, or null. */
    public ChildKey findMatchingPath(ChildKey path, ClickAction matcher) {
        if (value != null && matcher.isValid(value)) {
            return ChildKey.EMPTY;
        }
        if (path.isEmpty()) {
            return null;
        }
        Codec front = path.getFront();
        PathTree<T> child = children.get(front);
        if (child == null) {
            return null;
        }
        ChildKey found = child.findMatchingPath(path.popFront(), matcher);
        return found == null ? null : new ChildKey(front).child(found);
    }

    public PathTree<T> set(ChildKey path, T newValue) {
        if (path.isEmpty()) {
            return new PathTree<>(newValue, children);
        }
        Codec front = path.getFront();
        // Unlike the Realtime Database's ImmutableTree, whose set keeps a child even when it is
        // left empty (as when newValue is null), this stub's withChild drops that child.
        return withChild(front, getChild(front).set(path.popFront(), newValue));
    }

    public PathTree<T> setTree(ChildKey path, PathTree<T> tree) {
        if (path.isEmpty()) {
            return tree;
        }
        Codec front = path.getFront();
        return withChild(front, getChild(front).setTree(path.popFront(), tree));
    }

    /** The tree without the value at path; emptied children are dropped. */
    public PathTree<T> remove(ChildKey path) {
        if (path.isEmpty()) {
            return children.isEmpty() ? EMPTY : new PathTree<>(null, children);
        }
        Codec front = path.getFront();
        PathTree<T> child = children.get(front);
        return child == null ? this : withChild(front, child.remove(path.popFront()));
    }

    private PathTree<T> withChild(Codec key, PathTree<T> child) {
        Children copy = new Children();
        copy.putAll(children);
        if (child.isEmpty()) {
            copy.remove(key);
        } else {
            copy.put(key, child);
        }
        return new PathTree<>(value, copy);
    }

    public Object fold(ChildKey path, PathVisitor visitor, Object accum) {
        for (Map.Entry<Codec, PathTree> e : children.entrySet()) {
            accum = e.getValue().fold(path.child(e.getKey()), visitor, accum);
        }
        return value != null ? visitor.apply(path, value, accum) : accum;
    }

    public Iterator<Map.Entry<ChildKey, T>> iterator() {
        List<Map.Entry<ChildKey, T>> entries = new ArrayList<>();
        fold(ChildKey.EMPTY, (path, v, accum) -> {
            entries.add(new java.util.AbstractMap.SimpleImmutableEntry<>(path, (T) v));
            return accum;
        }, null);
        return entries.iterator();
    }
}
