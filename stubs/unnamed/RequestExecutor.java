// Stand-in for Firebase Auth's JSON request sender: it would POST the request to the identity
// toolkit address and hand the parsed answer to the callback. There is no network here, so every
// request fails at once with the backend's "network request failed" error.
package unnamed;

public final class RequestExecutor {
    private RequestExecutor() {
    }

    public static void execute(String url, Object request, AuthRequestCallback callback, Object responseTemplate, ServiceBundle services) {
        callback.onError("NETWORK_REQUEST_FAILED");
    }
}
