// Stand-in for androidx DataStore's UnInitialized state (renamed): nothing read yet.
package unnamed;

public final class DataStoreEmpty extends ContinuationState2 {
    public DataStoreEmpty() {
        super(-1);
    }
}
