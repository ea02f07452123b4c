// Stand-in for the call session of the remote-call library: the loader's settings for one channel.
package unnamed;

public class ItemSession {
    /** Marks a session that has no call attached yet. */
    public static final Object EMPTY = new Object();

    public final Object owner;
    public final int cacheSize;
    public final Object queue;
    public final Object data;
    public final Object retry;
    public final Object serializer;
    public final Object controller;
    public final int workerSize;
    public final Object config;

    public ItemSession(Object owner, int cacheSize, Object queue, Object data, Object retry, Object serializer,
            Object controller, int workerSize, Object config) {
        this.owner = owner;
        this.cacheSize = cacheSize;
        this.queue = queue;
        this.data = data;
        this.retry = retry;
        this.serializer = serializer;
        this.controller = controller;
        this.workerSize = workerSize;
        this.config = config;
    }

    // The stream's lock, and the headers and path its client stream sends once ready. There is no transport here,
    // so they are only kept.
    public final Object lock = new Object();
    public RequestHeaders headers;
    public String path;

    public void send(RequestHeaders headers, String path) {
        this.headers = headers;
        this.path = path;
    }
}
