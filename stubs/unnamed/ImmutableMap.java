// Stand-in for a renamed library internal (ImmutableMap): the immutable collections library's read-only map, looked
// up through its entries.
package unnamed;

public abstract class ImmutableMap extends java.util.AbstractMap {
}
