// Stand-in for a source of records of the renamed library (another name of SyncSource: the
// records kept on the device and those fetched from the server).
package unnamed;

public interface RecordSourceProvider extends SyncSource {
}
