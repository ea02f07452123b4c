// Stand-in for CameraX's main thread scheduler (renamed): the camera's use case callbacks run on it; the stream
// sharing adapter fetches it before each step.
package unnamed;

import java.util.concurrent.ScheduledExecutorService;

public final class DisposedTasks {
    public static ScheduledExecutorService getScheduler() {
        return SchedulerProvider.get();
    }
}
