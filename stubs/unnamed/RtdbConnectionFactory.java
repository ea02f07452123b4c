// Stand-in for the realtime database's connection context: the logger, the auth and app check token providers, the
// run loop, the auth token, the database URL and the SSL cache directory that a connection is opened with.
package unnamed;

public final class RtdbConnectionFactory {
    public final ActionDispatcher6 logger;
    public final TokenProviderAdapter authTokenProvider;
    public final TokenProviderAdapter appCheckTokenProvider;
    public final TaskRunner runLoop;
    public final String authToken;
    public final String databaseUrl;
    public final String sslCacheDirectory;

    public RtdbConnectionFactory(ActionDispatcher6 logger, TokenProviderAdapter authTokenProvider, TokenProviderAdapter appCheckTokenProvider, TaskRunner runLoop, String authToken, String databaseUrl, String sslCacheDirectory) {
        this.logger = logger;
        this.authTokenProvider = authTokenProvider;
        this.appCheckTokenProvider = appCheckTokenProvider;
        this.runLoop = runLoop;
        this.authToken = authToken;
        this.databaseUrl = databaseUrl;
        this.sslCacheDirectory = sslCacheDirectory;
    }
}
