// Stand-in for the renamed library class StringBuilderUtils, with the members that its callers use.
package unnamed;

public final class StringBuilderUtils {
}
