// Stand-in for Firebase Auth's secure token response (a service response): refresh token, id token, lifetime.
package unnamed;

public class RefreshTokenResponse extends EventBase {
    public String refreshToken;

    public String idToken;

    public Long expiresIn;
}
