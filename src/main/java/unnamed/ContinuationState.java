/*
 * Holds the state for resuming PagedDataSource.load, which invokeSuspend re-enters.
 */
package unnamed;

import java.util.List;

public final class ContinuationState extends CoroutineContinuation {
    public final PagedDataSource owner;
    public Object result;
    public int label;
    public List items;
    public int index;
    public List otherItems;
    public DualSourcePair pair;
    public DualSourcePair otherPair;
    public IntHolder holder;
    public int count;
    public int start;
    public int end;

    public ContinuationState(PagedDataSource request, Continuation2 continuation2) {
        super(continuation2);
        owner = request;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Sets the sign bit of label while keeping its lower bits, then re-enters load with null
        // and zero arguments, passing this object as the continuation.
        label |= Integer.MIN_VALUE;
        return this.owner.load(null, 0, null, this);
    }
}
