// Stand-in for a renamed library internal (CompletionAction): the action that runs once a joined pair of
// callbacks (JoinedCallback) has both completed.
package unnamed;

public interface CompletionAction {
    void run();
}
