/*
 * Copies six components out of a ComponentContainer into typed final fields, casting each one. A
 * cast throws ClassCastException if the container holds another type in that slot. The mutable
 * `component` field is not set here and stays null until assigned from outside.
 */
package unnamed;

public final class ComponentHolder {

    public final Repository repository;
    public final DataSource dataSource;
    public final CacheStore cacheStore;
    public final ConfigHolder6 networkClient;
    public final SettingsStore settings;
    public final ErrorSummary sessionManager;
    // As the Firestore client's holder of the current user's components (the index backfiller reads them).
    public StoreComponents component;

    public ComponentHolder(ComponentContainer builder) {
        this.repository = (Repository) builder.repository;
        this.dataSource = (DataSource) builder.dataSource;
        this.cacheStore = (CacheStore) builder.cacheStore;
        this.networkClient = (ConfigHolder6) builder.networkClient;
        this.settings = (SettingsStore) builder.settings;
        this.sessionManager = (ErrorSummary) builder.sessionManager;
    }
}
