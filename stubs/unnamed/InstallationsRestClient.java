// Stand-in for ML Kit's Firebase installations REST client: this build has no network, so a post answers nothing
// (null) and the caller records the failed call; a token obtained otherwise is cached here.
package unnamed;

import okhttp3.Headers;

public class InstallationsRestClient {
    public final CallbackAdapter diagnostics;
    public final ApiCredentials credentials;
    public InstallationToken cachedResponse;

    public InstallationsRestClient(CallbackAdapter diagnostics, ApiCredentials credentials) {
        this.diagnostics = diagnostics;
        this.credentials = credentials;
    }

    public String post(Headers headers, String url, String body, CallMetrics log, CallMetrics metrics) {
        return null;
    }
}
