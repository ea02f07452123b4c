// Stand-in for Firestore's query listener: gets each view change of its query and answers whether it raised an event.
package unnamed;

public interface QueryListener {
    boolean onViewChange(DocumentViewChange change);
}
