// Stand-in for Firestore's BasePath: a path of string segments.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class KeyPath {
    public final List<String> segments;

    public KeyPath(List<String> segments) {
        this.segments = segments;
    }

    // A path of the same kind; subclasses make their own kind.
    public KeyPath createPathWithSegments(List<String> newSegments) {
        return new KeyPath(newSegments);
    }

    public KeyPath getParent() {
        if (segments.isEmpty()) {
            throw new IllegalStateException("Can't call getParent() on an empty path");
        }
        return createPathWithSegments(new ArrayList<>(segments.subList(0, segments.size() - 1)));
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
