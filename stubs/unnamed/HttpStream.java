// Stand-in for the media library's HTTP data stream over one open connection: the connection, the user agent,
// the request properties, the source it reads for, its event kind and the executor of its callbacks.
package unnamed;

import java.net.HttpURLConnection;
import java.util.concurrent.Executor;

public class HttpStream {
    public final HttpURLConnection connection;
    public final String userAgent;
    public final LanguageAliasTable properties;
    public final RandomAccessSource source;
    public final ComponentKind kind;
    public final Executor executor;

    public HttpStream(HttpURLConnection connection, String userAgent, LanguageAliasTable properties, RandomAccessSource source, ComponentKind kind, Executor executor) {
        this.connection = connection;
        this.userAgent = userAgent;
        this.properties = properties;
        this.source = source;
        this.kind = kind;
        this.executor = executor;
    }
}
