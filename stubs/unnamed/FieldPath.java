// Stand-in for Firestore's FieldPath: the segments of a field inside a document.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class FieldPath {
    public static final FieldPath ROOT = new FieldPath(new ArrayList<>());
    public final List<String> segments;

    public FieldPath(List<String> segments) {
        this.segments = segments;
    }

    public Object append(String segment) {
        ArrayList<String> s = new ArrayList<>(segments);
        s.add(segment);
        return new FieldPath(s);
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && segments.equals(((FieldPath) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // Joins segments with bare dots; Firestore's own path backtick-quotes segments that aren't
        // simple identifiers.
        return String.join(".", segments);
    }
}
