// Stand-in for the renamed owners of compiled suspend functions; each entry point runs the function's state machine
// again with the continuation that resumed it.
package unnamed;

public interface SuspendFunction {
    Object execute(Object argument, SuspendRestartContinuation continuation);

    Object process(Object a, Object b, Object c, SuspendContinuation3 continuation);

    Object invoke(Object argument, SuspendContinuation10 continuation);

    Object process(Object argument, IteratorSuspendContinuation continuation);
}
