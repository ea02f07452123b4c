/*
 * Holds the resumable state of one SuspendFunction.process call; its fields keep that call's
 * locals and progress between suspensions.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation3 extends CoroutineContinuation {
    public CameraSession lastValue;
    public Job collector;
    public SourceRef source;
    public String key;
    public Iterator iterator;
    public int label;
    public final SuspendFunction owner;
    public Object result;

    public SuspendContinuation3(SuspendFunction owner, Continuation2 $completion) {
        super($completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Setting the top bit of label tells process that it is resuming with this continuation.
        this.label |= Integer.MIN_VALUE;
        return owner.process(null, null, null, this);
    }
}
