// Stand-in for the renamed library class EmptyMap, with the members that its callers use.
package unnamed;

public final class EmptyMap {
}
