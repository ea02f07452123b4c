// Stand-in for the cloud database's resource path (Firestore ResourcePath) under its shrunk name: a path of
// segments, such as "users/u1/lists".
package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ResourcePath {
    public static final ResourcePath EMPTY = new ResourcePath(new ArrayList<>());

    public final List<String> segments;

    public ResourcePath(List<String> segments) {
        this.segments = segments;
    }

    public static ResourcePath fromString(String path) {
        ArrayList<String> parts = new ArrayList<>();
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return new ResourcePath(parts);
    }

    public String getLastSegment() {
        return segments.get(segments.size() - 1);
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
