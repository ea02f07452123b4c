// Stand-in for the realtime database's QueryParams as RunnableTask2 reads them: the index a query orders by.
package unnamed;

public class QueryOptions {
    public SortIndex index;

    // A copy to change (the query's own params stay as they are).
    public QueryOptions copy() {
        QueryOptions copy = new QueryOptions();
        copy.index = index;
        return copy;
    }
}
