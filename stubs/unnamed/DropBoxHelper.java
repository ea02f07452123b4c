// Stand-in for the renamed library class DropBoxHelper, with the members that its callers use.
package unnamed;

public final class DropBoxHelper {
}
