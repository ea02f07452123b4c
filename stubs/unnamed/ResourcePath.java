// Stand-in for the cloud database's resource path (Firestore ResourcePath) under its shrunk name: a path of
// segments, such as "users/u1/lists".
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourcePath extends KeyPath {
    public static final ResourcePath EMPTY = new ResourcePath(new ArrayList<>());

    public ResourcePath(List<String> segments) {
        super(segments);
    }

    @Override
    public ResourcePath createPathWithSegments(List<String> newSegments) {
        return new ResourcePath(newSegments);
    }

    /**
     * Empty segments are dropped, so "a//b" gives a/b, where Firestore's ResourcePath.fromString
     * throws on "//".
     */
    public static ResourcePath fromString(String path) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return new ResourcePath(parts);
    }

    public ResourcePath popLast() {
        return new ResourcePath(new ArrayList<>(segments.subList(0, segments.size() - 1)));
    }

    public ResourcePath getParent() {
        return popLast();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ResourcePath && segments.equals(((ResourcePath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
