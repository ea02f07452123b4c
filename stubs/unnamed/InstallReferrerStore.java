// Stand-in for the Facebook SDK's keeping of the install referrer for its app events: it is stored in the SDK's
// app event preferences, where the referrer check also marks the referrer as updated.
package unnamed;

public final class InstallReferrerStore {
    public static void processReferrer(String referrer) {
        AppConfig.getApplicationContext().getSharedPreferences("com.facebook.sdk.appEventPreferences", 0).edit()
                .putString("install_referrer", referrer).apply();
    }
}
