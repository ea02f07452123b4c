// Stand-in for a renamed library task that waits to be run (Lottie's task that waits for the composition, a
// scheduler's queued work): run does its work; finish tells a task that tracks its end that it is done.
package unnamed;

public interface PendingTask extends Runnable {
    default void finish() {
    }
}
