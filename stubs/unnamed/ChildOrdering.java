// Stand-in for the Realtime Database's PathIndex (renamed): children ordered by the value under a child path, then key.
package unnamed;

public final class ChildOrdering extends KeyedComparator {
    public final ChildKey path;

    public ChildOrdering(ChildKey path) {
        this.path = path;
    }

    @Override
    public String getKeySuffix() {
        return String.join("/", path.asList());
    }

    /** The node found by following the path's keys down from node (empty when missing). */
    private Entry valueAt(Entry node) {
        for (Codec key : path) {
            node = node.child(key);
        }
        return node;
    }

    @Override
    public int compare(Object a, Object b) {
        Entry left = valueAt(((ResponseEntry) a).node);
        Entry right = valueAt(((ResponseEntry) b).node);
        int order = 0;
        if (left.isEmpty() || right.isEmpty()) {
            order = Boolean.compare(!left.isEmpty(), !right.isEmpty());
        } else if (left instanceof Value3 && right instanceof Value3) {
            Value3 l = (Value3) left;
            Value3 r = (Value3) right;
            order = l.getType() != r.getType() ? Integer.compare(l.getType(), r.getType()) : l.compareTo(r);
        }
        return order != 0 ? order : ((ResponseEntry) a).key.compareTo(((ResponseEntry) b).key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildOrdering && ((ChildOrdering) o).path.equals(path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
