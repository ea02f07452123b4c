// Stand-in for a renamed library class that the code names CompletionState.
package unnamed;

public class CompletionState {
}
