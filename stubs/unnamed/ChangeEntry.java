// Stand-in for the realtime database's pending change of a write tree (the path it was written at).
package unnamed;

public class ChangeEntry {
    public QuerySpec path;

    public ChangeEntry(QuerySpec path) {
        this.path = path;
    }
}
