// Stand-in for the renamed library class MathUtils, with the members that its callers use.
package unnamed;

public class MathUtils {
}
