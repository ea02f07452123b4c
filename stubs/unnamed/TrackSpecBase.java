// Stand-in for the coroutine library's ChannelFlowOperator: a channel flow over an upstream flow (descriptor), which
// getDescriptor hands back without the channel.
package unnamed;

public abstract class TrackSpecBase extends TrackSpec {
    public final ContinuationLike descriptor;

    public TrackSpecBase(int capacity, SpecMode mode, TaskContext context, ContinuationLike descriptor) {
        super(context, capacity, mode);
        this.descriptor = descriptor;
    }

    public abstract ContinuationLike getDescriptor();
}
