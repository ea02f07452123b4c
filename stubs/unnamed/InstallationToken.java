// Stand-in for a Firebase installation's tokens: the installation, its refresh token, the auth token and when that
// expires (ms since the epoch).
package unnamed;

public class InstallationToken {
    public final InstallationId installation;
    public final String refreshToken;
    public final String authToken;
    public final long expiresAt;

    public InstallationToken(InstallationId installation, String refreshToken, String authToken, long expiresAt) {
        this.installation = installation;
        this.refreshToken = refreshToken;
        this.authToken = authToken;
        this.expiresAt = expiresAt;
    }
}
