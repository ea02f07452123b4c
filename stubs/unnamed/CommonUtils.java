// Stand-in for the renamed library class CommonUtils, with the members that its callers use.
package unnamed;

public final class CommonUtils {
}
