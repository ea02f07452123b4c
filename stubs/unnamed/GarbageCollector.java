// Stand-in for Firestore's LRU garbage collector (the store's collector that ActionTask2 kind 18 runs).
package unnamed;

public class GarbageCollector {
}
