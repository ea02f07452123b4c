/*
 * Continuation state for a suspending iterator routine: invokeSuspend stores the resumed result,
 * sets the top bit of label, and re-enters IteratorSupport.resume with itself.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends CoroutineContinuation {
    public int label;
    public Iterator iterator;
    public Object result;

    public IteratorContinuation(Continuation2 completion) {
        super(completion);
    }

    @Override  // unnamed.CoroutineContinuation
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return IteratorSupport.resume(null, this);
    }
}
