// Stand-in for the Firestore client's components of the current user: its index manager and local documents view.
package unnamed;

public class StoreComponents {
    public Object indexManager;
    public Object localDocuments;
}
