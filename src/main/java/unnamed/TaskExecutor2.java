/*
 * Runs tasks according to a kind byte chosen at construction. None of the predefined constants or
 * the lazily built shared instance uses kind 5 or 6, so all of them run tasks directly on the
 * calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class TaskExecutor2 implements Executor {
    public static volatile TaskExecutor2 instance;

    public static final TaskExecutor2 DIRECT = new TaskExecutor2((byte) 1);
    public static final TaskExecutor2 CALLER = new TaskExecutor2((byte) 2);
    public static final TaskExecutor2 SERIAL = new TaskExecutor2((byte) 3);
    public static final TaskExecutor2 SYNC = new TaskExecutor2((byte) 4);
    public static final TaskExecutor2 BACKGROUND = new TaskExecutor2((byte) 9);
    public static final TaskExecutor2 THREAD = new TaskExecutor2((byte) 10);
    public static final TaskExecutor2 MAIN = new TaskExecutor2((byte) 11);

    public final byte kind;

    public TaskExecutor2(byte kind) {
        this.kind = kind;
    }

    /**
     * Double-checked locking: the unlocked read skips the lock once the instance exists. The
     * second check inside the lock stops two threads from each building one, and volatile makes
     * the new instance visible to other threads.
     */
    public static TaskExecutor2 getInstance() {
        if (instance != null) {
            return instance;
        }
        synchronized (TaskExecutor2.class) {
            if (instance == null) {
                instance = new TaskExecutor2((byte) 0);
            }
        }
        return instance;
    }

    // kind 5 starts a new thread, kind 6 posts to a handler, every other kind runs in place
    @Override
    public final void execute(Runnable runnable) {
        switch (kind) {
            case 5:
                new Thread(runnable).start();
                break;
            case 6:
                StatsLogger.getMainHandler().post(runnable);
                break;
            default:
                runnable.run();
                break;
        }
    }
}
