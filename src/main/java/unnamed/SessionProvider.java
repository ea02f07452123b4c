/*
 * Ignores the session config and channel options and returns the same SessionManager, given at
 * construction, on every call.
 */
package unnamed;

public final class SessionProvider extends SessionFactoryBase {
    public final SessionManager factory;

    public SessionProvider(SessionManager sessionManager) {
        this.factory = sessionManager;
    }

    @Override
    public final EventListenerBase createSession(SessionConfig sessionConfig, ChannelOptions channelOptions) {
        return this.factory;
    }
}
