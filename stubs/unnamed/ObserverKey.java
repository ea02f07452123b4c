// Stand-in for a renamed library class that DispatchTask5 uses: an observer registered with its source; two keys of
// the same observer and source are the same entry.
package unnamed;

public class ObserverKey {
    public final SyncHolder observer;
    public final TaskSource2 source;

    public ObserverKey(SyncHolder observer, TaskSource2 source) {
        this.observer = observer;
        this.source = source;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ObserverKey && ((ObserverKey) o).observer == observer && ((ObserverKey) o).source == source;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(observer) * 31 + System.identityHashCode(source);
    }
}
