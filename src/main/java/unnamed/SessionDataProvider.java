package unnamed;

// Builds the data object a session (a store, a cache) is opened with.
public interface SessionDataProvider {
    Object createSessionData();
}
