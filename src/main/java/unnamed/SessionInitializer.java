/*
 * Starts a shared stream as soon as it is built: the stream comes from a ListenerHolder over this
 * initializer, is turned into a shared subscriber and is connected at once.
 */
package unnamed;

public final class SessionInitializer {
    public final ConnectableSubscriber initFuture;
    public SessionListener listener;

    public final SessionConfig config;

    public SessionInitializer(SessionConfig config) {
        this.config = config;
        ListenerHolder source = new ListenerHolder(this, (byte) 11);
        int d = StreamDefaults.bufferSize;
        StringUtils.checkNotNull(3, "mode is null");
        initFuture = new CreateStream(source, (byte) 0).toShared();
        initFuture.connect();
    }
}
