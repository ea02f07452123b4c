// Stand-in for the Facebook SDK's check whether the app-link metadata it stored (the inbound URL) may be read: the
// same automatic collection setting of the SDK settings stand-in that lets it be stored.
package unnamed;

public final class MetadataStore {
    public static boolean isMetadataEnabled() {
        return AppConfig.autoLogEnabled;
    }
}
