// Stand-in for the crash reporter (Firebase Crashlytics) as the shrunk code calls it: a() is the
// instance; d and e set custom keys, kept here in memory (nothing is sent from this machine).
package unnamed;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();
    public final CrashlyticsCore a = new CrashlyticsCore();

    public static FirebaseCrashlytics a() {
        return INSTANCE;
    }

    public void d(int value, String key) {
        a.keys.put(key, String.valueOf(value));
    }

    public void e(String key, String value) {
        a.keys.put(key, value);
    }
}
