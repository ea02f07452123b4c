// Stand-in for CameraX's RotationProvider listener wrapper: the listener (whose target is the use case that takes
// the rotation, as with RotationProvider), the executor it is told on, and whether it is still registered.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

public class RotationListenerWrapper {
    public final TaggedListener listener;
    public final Executor executor;
    public final AtomicBoolean running = new AtomicBoolean(true);

    public RotationListenerWrapper(TaggedListener listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }

    public void scheduleRotation(final int rotation) {
        if (!running.get()) {
            return;
        }
        try {
            executor.execute(() -> {
                if (running.get()) {
                    ((FeatureCombo) listener.target).applyRotation(rotation);
                }
            });
        } catch (RejectedExecutionException e) {
            AppLog.log(5, "RotationProvider");
        }
    }
}
