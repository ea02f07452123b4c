// Stand-in for Firestore's LRU garbage collection results: what one collection removed.
package unnamed;

public class GcResults {
    public int targetsRemoved;
    public int documentsRemoved;
}
