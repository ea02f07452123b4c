package unnamed;

/**
 * Queries for connection, foreground and lock state, plus accessors for metadata, renderer and
 * callbacks.
 */
public interface AppState {
    boolean isConnected();

    boolean isForeground();

    MetadataEditor getMetadata();

    boolean isLocked();

    RendererInfo getRenderer();

    CallbackRegistry getCallbacks();
}
