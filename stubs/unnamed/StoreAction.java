// Stand-in for Firestore's garbage collection step (kind 6): the collector runs over the local store's cache.
package unnamed;

public class StoreAction extends PersistenceAction {
    public final LocalStore store;
    public final GarbageCollector collector;

    public StoreAction(LocalStore store, GarbageCollector collector, byte kind) {
        super(null, kind);
        this.store = store;
        this.collector = collector;
    }

    @Override
    public Object run() {
        return collector.collect(store);
    }
}
