// Stand-in for the sign-in service's REST client (Firebase Auth's API transport) under its shrunk name. This build
// has no network: every request fails at once with that message to its callback.
package unnamed;

public class ApiTransport {
    public void convertToSchemaVersion(UserIdRequest request, Object callback) {
        if (callback instanceof ApiResponseListener) {
            ((ApiResponseListener) callback).onLog("NETWORK_ERROR: the sign-in service cannot be reached");
        }
    }
}
