// Stand-in for the coroutine runtime's cancellable continuation as kept in a dispatched continuation's
// state; release() detaches it from its parent job once the continuation is done.
package unnamed;

public interface CancellableTask {
    void release();
}
