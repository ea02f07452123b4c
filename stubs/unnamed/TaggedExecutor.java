// Stand-in for a renamed executor by kind: kind 2 is Lottie's direct executor for tests (runs each task at once on
// the calling thread).
package unnamed;

import java.util.concurrent.Executor;

public final class TaggedExecutor implements Executor {
    public final byte kind;

    public TaggedExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
