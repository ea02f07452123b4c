// Stand-in for the renamed library class ObjectHelpers, with the members that its callers use.
package unnamed;

public final class ObjectHelpers {
}
