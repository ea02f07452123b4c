// Stand-in for a renamed progress watcher of a running task: when the task starts or completes, its owner refreshes.
package unnamed;

public class IeProgressChecker {
    public final Refreshable owner;

    public IeProgressChecker(Refreshable owner) {
        this.owner = owner;
    }
}
