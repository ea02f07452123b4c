// Stand-in for the renamed task executors: kind 0 (INSTANCE, and arch's default executor) posts to the main
// thread through a handler made on first use; any other kind runs the task at once on the calling thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class TaskExecutor implements Executor {
    public static final TaskExecutor INSTANCE = new TaskExecutor((byte) 0);

    public final byte kind;
    public final Object lock = new Object();
    public volatile Handler mainHandler;

    public TaskExecutor(byte kind) {
        this.kind = kind;
    }

    @Override
    public void execute(Runnable command) {
        if (kind != 0) {
            command.run();
            return;
        }
        if (mainHandler == null) {
            synchronized (lock) {
                if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(command);
    }
}
