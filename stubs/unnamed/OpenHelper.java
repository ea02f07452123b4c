// Stand-in for the open helper of the androidx sqlite library (the interface and its framework
// helper share this name): opens the database on first use and closes it.
package unnamed;

public interface OpenHelper {
    SupportDatabase getWritableDatabase();

    void close();

    void setWriteAheadLoggingEnabled(boolean enabled);

    /** The database opened for writing, or for reading when writable is false. */
    default SupportDatabase getSupportDatabase(boolean writable) {
        return getWritableDatabase();
    }
}
