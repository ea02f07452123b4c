// Stand-in for Jetpack DataStore's DataStoreImpl (renamed): a store over its storage, the tasks that run before its
// first read, the corruption handler and the scope it works in.
package unnamed;

import java.util.List;

public class DataStoreHandle {
    public final ListenerRegistry2 storage;
    public final List initTasks;
    public final SessionHolder3 corruptionHandler;
    public final ExecutorHolder scope;

    public DataStoreHandle(ListenerRegistry2 storage, List initTasks, SessionHolder3 corruptionHandler, ExecutorHolder scope) {
        this.storage = storage;
        this.initTasks = initTasks;
        this.corruptionHandler = corruptionHandler;
        this.scope = scope;
    }
}
