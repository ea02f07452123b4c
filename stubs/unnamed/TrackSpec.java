// Stand-in for the coroutine library's ChannelFlow: a flow that runs through a channel, with the context, buffer
// capacity and overflow mode it runs with; createChild makes the same flow with other ones.
package unnamed;

public abstract class TrackSpec {
    public final TaskContext context;
    public final int capacity;
    public final SpecMode mode;

    public TrackSpec(TaskContext context, int capacity, SpecMode mode) {
        this.context = context;
        this.capacity = capacity;
        this.mode = mode;
    }

    public abstract TrackSpec createChild(TaskContext context, int capacity, SpecMode mode);
}
