// Stand-in for the camera library's surface processor with its executor (SurfaceProcessorWithExecutor): tasks run on
// the processor's executor; one that the executor refuses runs its fallback instead. Once released it takes no output.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class SurfaceProcessorWrapper {
    public final Executor executor;
    public final AtomicBoolean released = new AtomicBoolean();
    public final java.util.ArrayList<OutputSurface> outputs = new java.util.ArrayList<>();

    public SurfaceProcessorWrapper(Executor executor) {
        this.executor = executor;
    }

    public void execute(Runnable task, Runnable onRejected) {
        try {
            executor.execute(task);
        } catch (RejectedExecutionException e) {
            onRejected.run();
        }
    }
}
