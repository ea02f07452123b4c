package unnamed;

// Told the token (or the error code in its place) that a sign-in request returned.
public interface TokenCallback {
    void onTokenReceived(String token);
}
