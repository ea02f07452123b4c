// Stand-in for CameraX's main-thread poster: runs the task on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class UiThreadRunner {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) task.run();
        else MAIN.post(task);
    }
}
