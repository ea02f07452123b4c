// Stand-in for a renamed observable's set of observers: the registered observers, the state they are told, its version
// (raised on each change), removal of an observer that has been told.
package unnamed;

public class ObserverSet {
    public final ObserverList registry = ObserverList.create();
    public final State state = new State();
    public int version;

    public static final class State {
        public Object value;

        public void reset() {
            value = null;
        }
    }

    public void remove(SyncHolder observer) {
        registry.entries.remove(new ObserverKey(observer, TaskSource2.DEFAULT));
    }

    public void notifyChanged() {
        version++;
    }
}
