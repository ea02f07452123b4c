// Stand-in for the Firestore sync engine's query view entry (a query, its target id and its view); the view keeps
// the document keys synced for the query.
package unnamed;

public class QueryView {
    public Object query;
    public int targetId;
    public final ViewState view = new ViewState();

    public static class ViewState {
        public Object syncedKeys = DocumentKeys.EMPTY;
    }
}
