// Stand-in for the renamed library class EmptyList, with the members that its callers use.
package unnamed;

public final class EmptyList {
}
