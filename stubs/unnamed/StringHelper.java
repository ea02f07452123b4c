// Stand-in for the renamed library class StringHelper, with the members that its callers use.
package unnamed;

public final class StringHelper {
}
