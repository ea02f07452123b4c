// Stand-in for a renamed Play services / Firebase internal (QueryResult); only the members the code calls.
package unnamed;

public class QueryResult {
    public Object getDocuments() {
        return null;
    }
}
