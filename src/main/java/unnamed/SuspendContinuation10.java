/*
 * Frame for a suspended function that keeps its locals and its state label across suspension and
 * re-enters the outer function when resumed.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation10 extends CoroutineContinuation {
    // locals kept across the suspended call
    public FlowSource L$0;
    public Iterator L$1;
    public Object result;
    public int label;
    public final /* synthetic */ SuspendFunction this$0;

    public SuspendContinuation10(SuspendFunction outer, Continuation2 continuation) {
        super(continuation);
        this.this$0 = outer;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this frame as resumed, so the outer invoke can tell a
        // resumption apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.invoke(null, this);
    }
}
