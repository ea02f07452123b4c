// Stand-in for Firestore's core Target: the query a target listens to, known here by its path.
package unnamed;

public final class QueryTarget {
    public final String path;

    public QueryTarget(String path) {
        this.path = path;
    }

    // The id that names the target in the local store; this stand-in keeps no filters, orders or limits,
    // so its path is its id.
    public String canonicalId() {
        return path;
    }
}
