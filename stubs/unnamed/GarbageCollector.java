// Stand-in for Firestore's LRU garbage collector (the store's collector that ActionTask2 kind 18 runs). The local
// cache here keeps no query targets, so a collection removes nothing.
package unnamed;

public class GarbageCollector {
    public GcResults collect(LocalStore store) {
        return new GcResults();
    }
}
