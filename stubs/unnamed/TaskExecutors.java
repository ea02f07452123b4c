// Stand-in for Firestore's Executors (renamed): the direct executor that write tasks are continued on.
package unnamed;

import java.util.concurrent.Executor;

public class TaskExecutors {
    public static final Executor DIRECT = Runnable::run;
    public static final Executor defaultExecutor = DIRECT;
}
