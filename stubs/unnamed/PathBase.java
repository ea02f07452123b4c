// Stand-in for the renamed base of slash-separated resource paths: an immutable list of segments.
package unnamed;

import java.util.List;

public abstract class PathBase {
    public final List segments;

    public PathBase(List segments) {
        this.segments = segments;
    }

    public abstract PathBase withSegments(List segments);

    public String getSegment(int index) {
        return (String) segments.get(index);
    }

    public String segment(int index) {
        return getSegment(index);
    }

    public String lastSegment() {
        return (String) segments.get(segments.size() - 1);
    }

    public String t() { return lastSegment(); }

    // This path followed by the other's segments.
    public PathBase append(PathBase other) {
        java.util.ArrayList joined = new java.util.ArrayList(segments);
        joined.addAll(other.segments);
        return withSegments(joined);
    }

    public PathBase popLast() {
        return withSegments(segments.subList(0, segments.size() - 1));
    }

    public String canonicalPath() {
        return String.join("/", segments);
    }

    public int length() {
        return segments.size();
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof PathBase && o.getClass() == getClass() && segments.equals(((PathBase) o).segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode() * 31 + getClass().hashCode();
    }

    @Override
    public String toString() {
        return String.join("/", segments);
    }
}
