// Stand-in for the realtime database's query spec: a path and its query params.
package unnamed;

import java.util.Objects;

public final class SourceKey {
    public final ChildKey path;
    public final QueryParams params;

    public SourceKey(ChildKey path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    public static SourceKey defaultFor(ChildKey path) {
        return new SourceKey(path, QueryParams.DEFAULT);
    }

    /**
     * Only the shared DEFAULT instance counts here, unlike Firebase, which asks the params
     * themselves whether they are default.
     */
    public boolean isDefault() {
        return params == QueryParams.DEFAULT;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SourceKey)) {
            return false;
        }
        SourceKey other = (SourceKey) o;
        return Objects.equals(path, other.path) && Objects.equals(params, other.params);
    }

    @Override
    public int hashCode() {
        return Objects.hash(path, params);
    }
}
