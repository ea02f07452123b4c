// Stand-in for the renamed owners of compiled suspend functions; each entry point runs the function's state machine
// again with the continuation that resumed it.
package unnamed;

public interface SuspendTask {
    Object execute(Object a, Object b, int c, Object d, Object e, ContinuationBase continuation);

    Object execute(CoroutineContinuation continuation);
}
