// Stand-in for the renamed library class ToStringHelpers, with the members that its callers use.
package unnamed;

public final class ToStringHelpers {
}
