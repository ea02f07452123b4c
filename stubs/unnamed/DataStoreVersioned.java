// Stand-in for androidx DataStore's Data state (renamed): the value read, its hash and version.
package unnamed;

public final class DataStoreVersioned extends ContinuationState2 {
    public final Object value;
    public final int hashCode;

    public DataStoreVersioned(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
