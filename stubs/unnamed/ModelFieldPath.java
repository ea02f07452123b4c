// Stand-in for Firestore's field path: its segments ("a.b" has segments a and b).
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ModelFieldPath {
    public static PathBase EMPTY;
    public final List<String> segments;

    public ModelFieldPath(List<String> segments) {
        this.segments = new ArrayList<>(segments);
    }

    public String getSegment(int index) {
        return segments.get(index);
    }
}
