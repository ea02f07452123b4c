// Stand-in for AndroidX's ViewModelStoreOwner: an owner of a view model store.
package unnamed;

public interface ViewModelStoreOwner {
    SnapshotCache getViewModelStore();
}
