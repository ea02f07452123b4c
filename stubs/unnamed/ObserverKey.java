// Stand-in for a renamed library class that DispatchTask5 uses.
package unnamed;

public class ObserverKey {
    public ObserverKey(SyncHolder p0, TaskSource2 p1) {
    }
}
