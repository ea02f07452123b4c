// Stand-in for the Facebook SDK's current access token holder. Nobody signs in with Facebook
// here, so there is a token only when the app sets one.
package unnamed;

public final class AccessTokenProvider {
    public static AccessToken current;

    public static AccessToken getCurrentToken() {
        return current;
    }
}
