/*
 * Continuation object for ViewModelSource.process. On resume, invokeSuspend stores the incoming
 * value in result and calls process again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public final class ResumeContinuation extends ContinuationBase {
    public ArrayList pending;
    public Iterator iterator;
    public SourceRef sessionRef;
    public CollectorRef dispatcher;
    public String token;
    public Object result;
    public int suspendFlags;
    public final ViewModelSource owner;

    public ResumeContinuation(ViewModelSource viewModelSource, Continuation2 continuation2) {
        super(continuation2);
        this.owner = viewModelSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORs in the sign bit and keeps the other bits, so 1 becomes 0x80000001. process is then
        // re-entered with null arguments and this object as its continuation.
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.owner.process(null, null, this);
    }
}
