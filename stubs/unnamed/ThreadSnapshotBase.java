// Stand-in for Crashlytics' report thread model (renamed); ThreadSnapshot holds its values.
package unnamed;

public abstract class ThreadSnapshotBase implements ThreadBase {
}
