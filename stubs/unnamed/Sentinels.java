// Stand-in for a renamed library class that CompletionUtils, ResumableFrame, RunnableTask2 use.
package unnamed;

import java.util.concurrent.ExecutorService;

public class Sentinels {
    public static boolean isDispatchNeeded(ExecutorService p0, TaskQueue p1) {
        return false;
    }

    public static void scheduleNext(ExecutorService p0, TaskQueue p1, RunnableTask2 p2) {
    }
}
