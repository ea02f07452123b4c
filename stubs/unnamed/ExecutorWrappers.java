// Stand-in for a renamed Play services / Firebase internal (ExecutorWrappers); only the members the code calls.
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorWrappers {
    public static Object wrap(Executor a0) {
        return null;
    }
    public static Object propagating(TaskExecutor a0, FallbackFuture a1) {
        return null;
    }
}
