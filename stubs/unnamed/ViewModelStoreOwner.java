// Stand-in for a renamed Play services / Firebase internal (ViewModelStoreOwner); only the members the code calls.
package unnamed;

public class ViewModelStoreOwner {
    public SnapshotCache getViewModelStore() {
        return null;
    }
}
