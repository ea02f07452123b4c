// Stand-in for Firestore's public FieldPath (renamed): a field of a document, as the internal field path's segments.
package unnamed;

import java.util.Arrays;
import java.util.Collections;

public class FieldPathArg {
    public final ModelFieldPath internalPath;

    public FieldPathArg(ModelFieldPath internalPath) {
        this.internalPath = internalPath;
    }

    // "a.b" names field b inside map field a.
    public static FieldPathArg fromDotSeparated(String path) {
        return new FieldPathArg(new ModelFieldPath(Arrays.asList(path.split("\\.", -1))));
    }

    // One field name, taken whole (dots included).
    public static FieldPathArg of(String field) {
        return new FieldPathArg(new ModelFieldPath(Collections.singletonList(field)));
    }

    public static FieldPathArg a(String field) { return of(field); }
}
