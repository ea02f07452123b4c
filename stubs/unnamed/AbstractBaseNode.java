// Stand-in for the renamed library class AbstractBaseNode, with the members that its callers use.
package unnamed;

public class AbstractBaseNode {
}
