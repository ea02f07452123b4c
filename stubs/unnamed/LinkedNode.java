// Stand-in for a renamed library class that the code names LinkedNode.
package unnamed;

public class LinkedNode {
}
