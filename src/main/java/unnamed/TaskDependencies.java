/*
 * Holds an executor, a task store, a query converter and two event repositories, each passed to
 * the constructor and fixed there.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

public final class TaskDependencies {
    /**
     * Named after TaskRuntime rather than this class, so its records go to that logger.
     */
    public static final Logger logger = Logger.getLogger(TaskRuntime.class.getName());
    public final Executor executor;
    public final TaskStore store;
    public final QueryConverter queryConverter;
    public final EventRepository localStore;
    public final EventRepository remoteStore;

    public TaskDependencies(
        Executor executor,
        TaskStore store,
        QueryConverter queryConverter,
        EventRepository localStore,
        EventRepository remoteStore)
    {
        this.executor = executor;
        this.store = store;
        this.queryConverter = queryConverter;
        this.localStore = localStore;
        this.remoteStore = remoteStore;
    }
}
