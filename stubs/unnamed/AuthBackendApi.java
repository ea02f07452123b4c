// Stand-in for Firebase Auth's backend API (the identity service's REST calls) as a token refresh reaches it: the
// account lookup for the refreshed token. There is no identity service on this machine, so each call fails with the
// network error.
package unnamed;

public class AuthBackendApi {
    public void execute(OutputPrefixTypeProto request, AuthRequestCallback callback) {
        callback.onError("NETWORK_REQUEST_FAILED");
    }
}
