// Stand-in for the renamed library's holder of the executor that finishing work runs on.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorOwner {
    public final Executor executor;

    public ExecutorOwner(Executor executor) {
        this.executor = executor;
    }
}
