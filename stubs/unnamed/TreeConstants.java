// Stand-in for the renamed library class TreeConstants, with the members that its callers use.
package unnamed;

public final class TreeConstants {
}
