// Stand-in for Firestore's background queue of a query's rows (BackgroundQueue): drain waits for the queued rows.
package unnamed;

public class TaskBatch extends TaskQueue {
    public void drain() {
        awaitAll();
    }
}
