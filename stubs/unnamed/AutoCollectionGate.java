// Stand-in for the Facebook SDK's check whether app events are logged automatically
// (FacebookSdk.getAutoLogAppEventsEnabled), read from the SDK settings stand-in.
package unnamed;

public final class AutoCollectionGate {
    public static boolean isEnabled() {
        return AppConfig.autoLogEnabled;
    }
}
