// Stand-in for the reactive library's Completable: a source that completes or fails once for each observer that
// subscribes; the subclass (TaskEmitter) does the work.
package unnamed;

public abstract class CompletableTask {
    public abstract void subscribe(CompletionObserver observer);
}
