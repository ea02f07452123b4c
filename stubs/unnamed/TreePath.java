// Stand-in for the realtime database's path: the child keys from the root, in order.
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TreePath {
    public final List<String> segments;

    public TreePath(String... keys) {
        this.segments = new ArrayList<>(Arrays.asList(keys));
    }

    public TreePath(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    // This path followed by the other path.
    public TreePath child(TreePath other) {
        List<String> joined = new ArrayList<>(this.segments);
        joined.addAll(other.segments);
        return new TreePath(joined);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TreePath && this.segments.equals(((TreePath) other).segments);
    }

    @Override
    public int hashCode() {
        return this.segments.hashCode();
    }

    @Override
    public String toString() {
        return this.segments.isEmpty() ? "/" : "/" + String.join("/", this.segments);
    }
}
