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
}
