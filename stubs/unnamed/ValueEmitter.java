// Stand-in for the collector downstream of a flow operator: emits one value, may suspend.
package unnamed;

public interface ValueEmitter {
    Object emitValue(SuspendContinuation continuation, Object value);
}
