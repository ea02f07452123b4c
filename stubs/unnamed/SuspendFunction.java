// Stand-in for the renamed owners of compiled suspend functions; each entry point runs the function's state machine
// again with the continuation that resumed it.
package unnamed;

public interface SuspendFunction {
    Object execute(Object argument, CoroutineContinuation continuation);

    Object process(Object a, Object b, Object c, CoroutineContinuation continuation);

    Object invoke(Object argument, CoroutineContinuation continuation);

    Object process(Object argument, CoroutineContinuation continuation);
}
