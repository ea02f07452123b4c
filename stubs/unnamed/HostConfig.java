// Stand-in for the RPC library's DNS name resolver: the host and port of a "dns" target, the executor that the
// answer is handed to, and the proxy detector that is asked first. (The progress host's animation settings are
// ProgressAnimationConfig.)
package unnamed;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.logging.Logger;

public class HostConfig {
    public static final Logger logger = Logger.getLogger("DnsNameResolver");
    // The scheme this resolver serves.
    public static final Object defaultValue = "dns";

    public final String host;
    public final int port;
    public final CallbackExecutor executor = new CallbackExecutor();
    // No proxy is configured on this build: every address is reached directly.
    public final ProxyDetector proxyDetector = address -> null;
    public final ClickHolder args;
    public final ProgressAnimator stopwatch;
    public final boolean isAndroid;
    // Whether a resolution is running, and whether the last one found addresses.
    public boolean resolving;
    public boolean lastResolved;

    public HostConfig(String host, ClickHolder args, ContextWrapper2 executorResource, ProgressAnimator stopwatch, boolean isAndroid) {
        int colon = host.lastIndexOf(':');
        if (colon > 0 && host.indexOf(':') == colon) {
            this.host = host.substring(0, colon);
            this.port = Integer.parseInt(host.substring(colon + 1));
        } else {
            this.host = host;
            this.port = 443;
        }
        this.args = args;
        this.stopwatch = stopwatch;
        this.isAndroid = isAndroid;
    }

    // This build makes no network lookups: resolution fails, which the caller reports as UNAVAILABLE.
    public ResolveResult resolveAddresses() throws IOException {
        throw new UnknownHostException("No network lookups in this build: " + this.host);
    }
}
