// Stand-in for Firestore's field path: its segments ("a.b" has segments a and b); a path of segments (PathBase).
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ModelFieldPath extends PathBase {
    public static PathBase EMPTY = new ModelFieldPath(Collections.emptyList());

    public ModelFieldPath(List<String> segments) {
        super(new ArrayList<>(segments));
    }

    @Override
    public PathBase withSegments(List segments) {
        return new ModelFieldPath(segments);
    }
}
