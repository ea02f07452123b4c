// Stand-in for the renamed base of the item loaders: what a loader runs with (its dispatcher, queue, logger, channel
// and options) and whether it starts at once.
package unnamed;

public class BaseLoader {
    public final TypedDispatcher dispatcher;
    public final TaskQueue taskQueue;
    public final StateHolder logger;
    public final ChannelOptions channel;
    public final LoaderOptions options;
    public final boolean startNow;

    public BaseLoader(TypedDispatcher dispatcher, TaskQueue taskQueue, StateHolder logger, ChannelOptions channel,
            LoaderOptions options, boolean startNow) {
        this.dispatcher = dispatcher;
        this.taskQueue = taskQueue;
        this.logger = logger;
        this.channel = channel;
        this.options = options;
        this.startNow = startNow;
    }
}
