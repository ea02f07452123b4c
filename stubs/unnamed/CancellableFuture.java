// Stand-in for the futures library's cancellable future (the future side of a completer): cancel tells whether it
// was cancelled now.
package unnamed;

public interface CancellableFuture {
    boolean cancel(boolean mayInterruptIfRunning);
}
