// Stand-in for the renamed library class ChildrenNode, with the members that its callers use.
package unnamed;

public class ChildrenNode {
}
