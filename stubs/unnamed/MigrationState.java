// Stand-in for a renamed Play services / Firebase internal (MigrationState); only the members the code calls.
package unnamed;

public class MigrationState {
    public TargetState findTarget(PipelineBase a0) {
        return null;
    }
    public Object batchCount;
    public Object database;
    public Object sequenceNumber;
    public SnapshotVersion snapshotVersion;
    public Object version;
}
