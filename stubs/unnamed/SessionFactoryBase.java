// Stand-in for a renamed session factory base: creates the listener of a session from its settings.
package unnamed;

public abstract class SessionFactoryBase {
    public abstract EventListenerBase createSession(SessionConfig sessionConfig, ChannelOptions channelOptions);
}
