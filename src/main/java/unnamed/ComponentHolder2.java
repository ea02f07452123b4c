/*
 * Gathers seven collaborators passed to the constructor, plus a LoggerHolder it creates itself,
 * into one immutable holder whose public final fields callers read directly.
 */
package unnamed;

public final class ComponentHolder2 {

    public final PreferenceStore prefs;
    public final MlKitLegacyMigrator store;
    public final ClockSource clock;

    public final ComponentInstance timer;
    public final TranslateJniFactory config;
    public final AesCmacComponent cache;

    public final ProviderHolder2 keyStore;
    public final LoggerHolder loggerFactory = new LoggerHolder();

    /**
     * The parameter order differs from the field order (clock comes first and keyStore last), so
     * callers must match arguments by type and name, not by field layout.
     */
    public ComponentHolder2(ClockSource clock, TranslateJniFactory config,
                               ComponentInstance timer, AesCmacComponent cache, PreferenceStore prefs, MlKitLegacyMigrator store, ProviderHolder2 keyStore) {
        this.prefs = prefs;
        this.store = store;
        this.clock = clock;
        this.timer = timer;
        this.config = config;
        this.cache = cache;
        this.keyStore = keyStore;
    }
}
