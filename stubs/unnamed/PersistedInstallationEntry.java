// Stand-in for Firebase Installations' persisted installation entry as its token listener reads it (renamed):
// b the registration status (4 registered), c the auth token, e its lifetime and f its creation time, in seconds.
package unnamed;

public class PersistedInstallationEntry {
    public int b;
    public String c;
    public long e;
    public long f;
}
