package unnamed;

public interface ViewModelStoreProvider {

    /**
     * Returns the owned view model store.
     */
    SnapshotCache getViewModelStore();
}
