// Stand-in for androidx DataStore's ReadException state (renamed): the last read failed with error.
package unnamed;

public final class DataStoreValue extends ContinuationState2 {
    public final Throwable readException;

    public DataStoreValue(Throwable readException, int version) {
        super(version);
        this.readException = readException;
    }
}
