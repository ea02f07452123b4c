// Stand-in for a renamed library task that is pending until it is finished.
package unnamed;

public class PendingTask {
    public volatile boolean finished;

    public void finish() {
        finished = true;
    }
}
