// Stand-in for CameraX's shared background executor, made once when first asked for.
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorProvider {
    public static final Object lock = new Object();
    public static ExecutorService executor;

    private ExecutorProvider() {
    }

    public static ExecutorService get() {
        synchronized (lock) {
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            return executor;
        }
    }
}
