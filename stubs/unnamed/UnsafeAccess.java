// Stand-in for the renamed library class UnsafeAccess, with the members that its callers use.
package unnamed;

public final class UnsafeAccess {
}
