/*
 * Continuation frame for SuspendTask.execute. invokeSuspend stores the resumed value and calls
 * execute again with this frame, which execute uses to continue from the saved label.
 */
package unnamed;

public final class SuspendStateMachine2 extends ContinuationBase {
    public Object result;
    public int label;
    public Long sequence;
    public final SuspendTask owner;

    public byte flags;
    public FrameTracker segmentRef;
    public ChannelRef channelRef;

    public SuspendStateMachine2(SuspendTask task, ContinuationBase continuationBase) {
        super(continuationBase);
        owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of this state machine.
        this.label |= Integer.MIN_VALUE;
        return owner.execute(null, null, 0, null, null, this);
    }
}
