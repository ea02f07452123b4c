// Stand-in for Firebase Auth's JSON request poster (the identity toolkit REST call): it would POST the request and hand
// the parsed answer to the listener. There is no network here, so every request fails at once with the backend's
// "network request failed" error.
package unnamed;

public final class JsonSerializer {
    private JsonSerializer() {
    }

    public static void post(String url, Object request, ApiResponseListener listener, Object responseTemplate, MutationCache headers) {
        listener.onLog("NETWORK_REQUEST_FAILED");
    }
}
