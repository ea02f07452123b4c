// Stand-in for a renamed library class that the code names CompletionHandlerNode.
package unnamed;

public class CompletionHandlerNode {
}
