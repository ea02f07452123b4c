// Stand-in for the renamed library class CollectionUtil, with the members that its callers use.
package unnamed;

public final class CollectionUtil {
}
