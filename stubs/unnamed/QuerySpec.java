// Stand-in for Firebase Realtime Database's QuerySpec: a path and the query parameters at it.
package unnamed;

/**
 * A path paired with its query parameters; two specs are equal and hash alike only when both parts
 * match.
 */
public final class QuerySpec {
    public final ChildKey path;
    public final QueryParams params;

    public QuerySpec(ChildKey path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static QuerySpec defaultAt(ChildKey path) {
        return new QuerySpec(path, QueryParams.DEFAULT);
    }

    public boolean isDefault() {
        return params.loadsAllData() && params.filter == DefaultIndex.instance;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && path.equals(((QuerySpec) o).path) && params.equals(((QuerySpec) o).params);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }

    @Override
    public String toString() {
        return path + ":" + params;
    }
}
