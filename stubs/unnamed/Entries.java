// Stand-in for the Realtime Database's node utilities (renamed): a node made from a plain value.
package unnamed;

public final class Entries {
    /** Maps become children, other values leaves; the priority is set when not empty. */
    public static Entry fromValue(Object value, Entry priority) {
        Entry node = ValueNode.of(value);
        if (priority != null && !priority.isEmpty() && !node.isEmpty()) {
            node = node.updateChild(Codec.PRIORITY_KEY, priority);
        }
        return node;
    }
}
