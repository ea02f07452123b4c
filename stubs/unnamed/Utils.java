// Stand-in for Firebase Installations' renamed token utilities: a(entry) tells that an entry's auth token is
// missing or ends within the hour, so the token listener does not hand it on.
package unnamed;

public class Utils {
    public boolean a(PersistedInstallationEntry entry) {
        return entry.c == null || entry.c.isEmpty() || entry.f + entry.e < System.currentTimeMillis() / 1000 + 3600;
    }
}
