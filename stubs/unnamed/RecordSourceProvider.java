// Stand-in for a source of records of the renamed library: the records kept on the device and
// those fetched from the server, each as a chain result.
package unnamed;

public interface RecordSourceProvider {
    ChainResult getLocalRecords();

    ChainResult getRemoteRecords();
}
