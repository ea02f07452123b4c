// Stand-in for Firestore's view snapshot (renamed): a query's new view, handed to the query's listeners.
package unnamed;

public class DocumentViewChange {
    public final ViewQuery query;

    public DocumentViewChange(ViewQuery query) {
        this.query = query;
    }
}
