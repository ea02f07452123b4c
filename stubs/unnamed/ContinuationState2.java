// Stand-in for androidx DataStore's State (renamed): the store's current state, with the version
// of the data it was read at.
package unnamed;

public abstract class ContinuationState2 {
    public final int version;

    public ContinuationState2(int version) {
        this.version = version;
    }
}
