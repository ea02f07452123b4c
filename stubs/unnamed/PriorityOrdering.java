// Stand-in for the Realtime Database's PriorityIndex (renamed): children ordered by their priority, then key.
package unnamed;

public final class PriorityOrdering extends KeyedComparator {
    public static final PriorityOrdering INSTANCE = new PriorityOrdering();

    @Override
    public String getKeySuffix() {
        return ".priority";
    }

    @Override
    public int compare(Object a, Object b) {
        Entry left = ((ResponseEntry) a).node.getPriority();
        Entry right = ((ResponseEntry) b).node.getPriority();
        // No priority sorts first; leaves of one type compare by value, else by type.
        if (left.isEmpty() || right.isEmpty()) {
            int order = Boolean.compare(!left.isEmpty(), !right.isEmpty());
            if (order != 0) {
                return order;
            }
        } else if (left instanceof Value3 && right instanceof Value3) {
            Value3 l = (Value3) left;
            Value3 r = (Value3) right;
            int order = l.getType() != r.getType() ? Integer.compare(l.getType(), r.getType()) : l.compareTo(r);
            if (order != 0) {
                return order;
            }
        }
        return ((ResponseEntry) a).key.compareTo(((ResponseEntry) b).key);
    }
}
