package unnamed;

import java.util.concurrent.Executor;

public final class ExecutorHolder {
    public final Executor executor;
    public final RequestClient client;

    /**
     * Both fields are final and set only here, with no null checks.
     */
    public ExecutorHolder(RequestClient resourceRequestClient, Executor executor) {
        this.client = resourceRequestClient;
        this.executor = executor;
    }

    /** The executor that runs each task at once on the calling thread (the camera stream observer's chain). */
    public static TaskExecutor getInstance() {
        return DIRECT;
    }

    private static final TaskExecutor DIRECT = new TaskExecutor((byte) 1);
}
