// Stand-in for the renamed library class PathTree, with the members that its callers use.
package unnamed;

public class PathTree<T> {
}
