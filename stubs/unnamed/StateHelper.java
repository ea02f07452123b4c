// Stand-in for the messaging library's executor of kind 2: runs each task at once on the calling
// thread.
package unnamed;

import java.util.concurrent.Executor;

public final class StateHelper implements Executor {
    public final byte kind;

    public StateHelper(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable task) {
        task.run();
    }
}
