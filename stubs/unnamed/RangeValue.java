// Stand-in for the renamed library class RangeValue, with the members that its callers use.
package unnamed;

public interface RangeValue {
    int getChildCount();

    /** The child under key, or an empty node. */
    RangeValue getChild(String key);

    /** The plain value: a leaf's value, a Map of the children's values, or null when empty. */
    Object getValue();

    java.util.Iterator<ListEntry> children();
}
