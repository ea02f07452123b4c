// Stand-in for a renamed library class that the code names Node.
package unnamed;

public class Node {
}
