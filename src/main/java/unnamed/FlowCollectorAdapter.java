/*
 * Forwards each value to the holder's downstream emitter, passing the suspend marker through
 * unchanged and otherwise returning the unit value.
 */
package unnamed;

public final class FlowCollectorAdapter implements ValueTransformer {
    public final CollectorHolder flow;

    public FlowCollectorAdapter(CollectorHolder holder) {
        this.flow = holder;
    }

    @Override
    public final Object transform(Object obj, SuspendContinuation continuation) {
        Object result = this.flow.downstream.emitValue(continuation, obj);
        return result == CoroutineSignals.COROUTINE_SUSPENDED ? result : KotlinUnit.INSTANCE;
    }
}
