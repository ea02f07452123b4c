// Stand-in for the realtime database's connection context: the logger, the event and state raisers, the run loop,
// the auth token, the database URL and the SSL cache directory that a connection is opened with.
package unnamed;

public final class RtdbConnectionFactory {
    public final ActionDispatcher6 logger;
    public final TaggedCallback eventRaiser;
    public final TaggedCallback stateRaiser;
    public final TaskRunner runLoop;
    public final String authToken;
    public final String databaseUrl;
    public final String sslCacheDirectory;

    public RtdbConnectionFactory(ActionDispatcher6 logger, TaggedCallback eventRaiser, TaggedCallback stateRaiser, TaskRunner runLoop, String authToken, String databaseUrl, String sslCacheDirectory) {
        this.logger = logger;
        this.eventRaiser = eventRaiser;
        this.stateRaiser = stateRaiser;
        this.runLoop = runLoop;
        this.authToken = authToken;
        this.databaseUrl = databaseUrl;
        this.sslCacheDirectory = sslCacheDirectory;
    }
}
