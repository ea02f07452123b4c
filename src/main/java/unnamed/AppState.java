package unnamed;

/**
 * The state queries that StateDelegate forwards to its provider: enabled, ready and active, plus
 * accessors for the metadata editor, the value and the info.
 */
public interface AppState {
    boolean isEnabled();

    boolean isReady();

    MetadataEditor getEditor();

    boolean isActive();

    StateValue getValue();

    StateInfo getInfo();
}
