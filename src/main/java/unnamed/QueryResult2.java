package unnamed;

/** Ids found by a query, comma-separated, and how many there are. */
public class QueryResult2 {
    public final String ids;
    public final int count;

    public QueryResult2(String ids, int count) {
        this.ids = ids;
        this.count = count;
    }

    public final boolean isEmpty() {
        return count == 0;
    }
}
