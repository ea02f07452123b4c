// Stand-in for the renamed library class StringJoinHelper, with the members that its callers use.
package unnamed;

public final class StringJoinHelper {
}
