// Stand-in for a renamed library class that the code names RedNode.
package unnamed;

public class RedNode {
}
