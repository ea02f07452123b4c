// Stand-in for a renamed library class that PendingRequestHolder uses.
package unnamed;

public class RefreshTokenResponse {
    public Object refreshToken;

    public Object idToken;

    public Object expiresIn;
}
