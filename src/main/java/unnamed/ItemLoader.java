/*
 * Sets up a loader by passing the queue, logger, channel and loader options to BaseLoader with a
 * kind 16 dispatcher. It then stores the call method, names and controller metadata, and finally
 * builds the ItemSession that works against this loader.
 */
package unnamed;

public final class ItemLoader extends BaseLoader {
    public static final BitWriter DEFAULT_OPTIONS = new BitWriter();
    public final String tag;
    public final CallMethod client;
    public final TransportAttributes config;
    public final String name;
    public final ItemSession session;
    public final TaskQueue queue;
    /**
     * Field initializers run after super() but before the constructor body, so this handler
     * receives a loader whose queue, client and session are still null.
     */
    public final ActionHandler2 refresher = new ActionHandler2(this, (byte) 24);
    public boolean cancelled = false;

    public ItemLoader(CallMethod method, ChannelOptions channel, RetryPolicy retry, LoaderSpec controller, CourseProgressStore serializer, Object data, int cacheSize, int workerSize, String name, String options, TaskQueue queue, StateHolder logger, LoaderOptions config) {
        super(new TypedDispatcher((byte) 16), queue, logger, channel, config, false);
        this.queue = queue;
        this.client = method;
        this.name = name;
        this.tag = options;
        this.config = controller.metadata;
        Object sessionDefault = ItemSession.EMPTY;
        Object methodKind = method.kind;
        // Created last, after the other fields are set. It receives the LoaderOptions parameter,
        // not this.config, which holds the controller's metadata.
        this.session = new ItemSession(this, cacheSize, queue, data, retry, serializer, controller, workerSize, config);
    }
}
