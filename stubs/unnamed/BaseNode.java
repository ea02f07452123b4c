// Stand-in for a renamed library class that the code names BaseNode.
package unnamed;

public class BaseNode {
}
