// Stand-in for Firebase Installations' PersistedInstallationEntry: the installation's id, its registration status
// (1 attempt migration, 2 not generated, 3 unregistered, 4 registered, 5 register error) and its tokens.
package unnamed;

public final class InstallationEntry {
    public static final int DEFAULT_STATUS = 2;

    public final String fid;
    public final int registrationStatus;
    public final String authToken;
    public final String refreshToken;
    public final long expiresInSecs;
    public final long tokenCreationEpochInSecs;
    public final String fisError;

    public InstallationEntry(String fid, int registrationStatus, String authToken, String refreshToken, long expiresInSecs,
            long tokenCreationEpochInSecs, String fisError) {
        this.fid = fid;
        this.registrationStatus = registrationStatus;
        this.authToken = authToken;
        this.refreshToken = refreshToken;
        this.expiresInSecs = expiresInSecs;
        this.tokenCreationEpochInSecs = tokenCreationEpochInSecs;
        this.fisError = fisError;
    }
}
