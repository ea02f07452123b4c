// Stand-in for the sign-in service's request callback (Firebase Auth's REST callback) under its shrunk name: told
// the parsed response of a request, or its error message.
package unnamed;

public interface AuthRequestCallback {
    void onResponse(AuthResponse response);

    void onError(String message);
}
