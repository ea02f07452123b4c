/*
 * A continuation that keeps an iterator, its current item and a value across suspensions of its
 * owning SuspendFunction.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorSuspendContinuation extends CoroutineContinuation {
    public Iterator iterator;
    public IteratedItem current;
    public int label;
    public final SuspendFunction owner;
    public Object value;

    public IteratorSuspendContinuation(SuspendFunction suspendFunction, Continuation2 continuation) {
        super(continuation);
        this.owner = suspendFunction;
    }

    /**
     * Stores the resumed value, sets the top bit of label, then re-enters owner.process with a
     * null first argument.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.process(null, this);
    }
}
