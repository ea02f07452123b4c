// Stand-in for Firebase Messaging's renamed topic subscriber: topic subscribe and unsubscribe operations wait in its
// store for a sync; there is no push server here, so a sync is never run and the operations stay queued.
package unnamed;

import java.util.ArrayDeque;

public class TopicSyncer {
    public final Store store = new Store();
    public boolean syncRunning;

    // No push server: nothing is synced.
    public void scheduleSync(long delaySeconds) {
    }

    public static class Store {
        public final ArrayDeque<String> operations = new ArrayDeque<>();

        public synchronized String peekNextOperation() {
            return operations.peek();
        }
    }

    // Built by InstanceIdTaskCallable from the installations API, the topic queue's store, the messaging RPC holder, the
    // context and the messaging executor.
    public HintCallback installations;
    public TokenQueueStore queueStore;
    public DispatchHolder rpc;
    public android.content.Context context;
    public java.util.concurrent.ScheduledThreadPoolExecutor executor;

    public TopicSyncer() {
    }

    public TopicSyncer(HintCallback installations, TokenQueueStore queueStore, DispatchHolder rpc, android.content.Context context,
            java.util.concurrent.ScheduledThreadPoolExecutor executor) {
        this.installations = installations;
        this.queueStore = queueStore;
        this.rpc = rpc;
        this.context = context;
        this.executor = executor;
    }
}
