// Stand-in for the camera library's main thread executor (CameraXExecutors.mainThreadExecutor) under its shrunk
// name: runs each task through the owner's main looper handler.
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public class MainThreadTask implements Executor {
    public final TypedHandler owner;

    public MainThreadTask(TypedHandler owner) {
        this.owner = owner;
    }

    @Override
    public void execute(Runnable command) {
        if (!((Handler) owner.secondary).post(command)) {
            throw new RejectedExecutionException("The main thread handler is shutting down");
        }
    }
}
