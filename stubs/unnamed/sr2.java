// Stand-in for the crash reporter (Firebase Crashlytics) under its shrunk name: a() is the
// instance; d and e set custom keys, kept here in memory (nothing is sent from this machine).
package unnamed;

public final class sr2 {
    private static final sr2 INSTANCE = new sr2();
    public final rd1 a = new rd1();

    public static sr2 a() {
        return INSTANCE;
    }

    public void d(int value, String key) {
        a.keys.put(key, String.valueOf(value));
    }

    public void e(String key, String value) {
        a.keys.put(key, value);
    }
}
