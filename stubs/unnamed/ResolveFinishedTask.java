// Stand-in for the name resolver's step after a resolution (kind 1): the resolver may resolve again, and it notes
// whether addresses were found.
package unnamed;

public class ResolveFinishedTask implements Runnable {
    public final byte kind;
    public final DispatchTask5 task;
    public final boolean resolved;

    public ResolveFinishedTask(byte kind, DispatchTask5 task, boolean resolved) {
        this.kind = kind;
        this.task = task;
        this.resolved = resolved;
    }

    @Override
    public void run() {
        HostConfig config = (HostConfig) task.target;
        config.resolving = false;
        config.lastResolved = resolved;
    }
}
