// Stand-in for a renamed library class that the code names CompletionDispatcher.
package unnamed;

public class CompletionDispatcher {
}
