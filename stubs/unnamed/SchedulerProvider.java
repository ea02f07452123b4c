// Stand-in for CameraXExecutors.mainThreadExecutor (renamed): one scheduler on the main thread's handler.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ScheduledExecutorService;

public final class SchedulerProvider {
    private static OutputConfig mainThread;

    public static synchronized ScheduledExecutorService get() {
        if (mainThread == null) {
            mainThread = new OutputConfig(new Handler(Looper.getMainLooper()));
        }
        return mainThread;
    }
}
