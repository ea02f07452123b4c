// Stand-in for a renamed library class that TaggedDelegate4 uses.
package unnamed;

public class PathSegments {
    public Object append(String p0) {
        return null;
    }
}
