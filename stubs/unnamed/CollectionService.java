// Stand-in for the measurement service's data collection state: the default the app sets, an
// explicit setting when there is one, and the service's logger (created when the service starts).
package unnamed;

public final class CollectionService {
    public Boolean defaultCollectionEnabled;
    public Boolean collectionEnabled;
    public Object logger;

    /** The explicit setting wins; without one the app's default applies, and collection is on by default. */
    public boolean isDataCollectionEnabled() {
        if (collectionEnabled != null) {
            return collectionEnabled.booleanValue();
        }
        return defaultCollectionEnabled == null || defaultCollectionEnabled.booleanValue();
    }

    public static void checkInitialized(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
