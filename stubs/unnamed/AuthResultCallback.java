// Stand-in for Firebase Auth's backend response callback: the parsed response, or the failure text.
package unnamed;

public interface AuthResultCallback {
    void onSignInResult(AuthResponse response);

    void log(String message);
}
