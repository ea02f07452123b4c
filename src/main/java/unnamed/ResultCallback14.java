package unnamed;

/**
 * The realtime database's auth token provider: asked for a token (forceRefresh), it answers the listener.
 */
public interface ResultCallback14 {
    void onResult(boolean verified, TokenCompletionListener metadata);
}
