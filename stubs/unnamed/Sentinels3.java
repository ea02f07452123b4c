// Stand-in for androidx DataStore's initial-state sentinel (renamed): the state a store starts in,
// before anything is read (always replaced by the first update).
package unnamed;

public final class Sentinels3 {
    public static final ContinuationState2 INITIAL = new DataStoreEmpty();

    private Sentinels3() {
    }
}
