/*
 * Continuation for SuspendingLoader.load: on resume it stores the value, sets the top bit of
 * resultBits and calls load again with a null first argument and itself.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation8 extends CoroutineContinuation {

    public int count;
    public int index;
    public List items;
    public DualSourcePair owner;
    public Object result;
    public int resultBits;

    public final SuspendingLoader loader;

    public SuspendContinuation8(SuspendingLoader loader, SuspendCallback continuation) {
        super(continuation);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultBits |= Integer.MIN_VALUE;
        return this.loader.load(null, this);
    }
}
