// Stand-in for Firestore's renamed LRU reference delegate: the sequence number of the open transaction (a, -1 when none
// is open) and the counter it is drawn from (c).
package unnamed;

public class LruDelegate {
    public long a = -1L;
    public Object c = new SequenceCounter();
}
