// Stand-in for Glide's engine executors: the default source executor and the alternate (unlimited) one.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorSet {
    public final Executor defaultExecutor;
    public final Executor alternateExecutor;
    public boolean useAlternate;

    public ExecutorSet(Executor defaultExecutor, Executor alternateExecutor) {
        this.defaultExecutor = defaultExecutor;
        this.alternateExecutor = alternateExecutor;
    }
}
