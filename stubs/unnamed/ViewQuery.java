// Stand-in for Firestore's core query as the event manager uses it: the key under which a query's listeners are kept.
package unnamed;

public class ViewQuery {
}
