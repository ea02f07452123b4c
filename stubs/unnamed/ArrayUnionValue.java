// Stand-in for Firestore's FieldValue.arrayUnion() sentinel.
package unnamed;

import java.util.List;

public class ArrayUnionValue extends ServerTimestamps {
    public final List elements;

    public ArrayUnionValue(List elements) {
        super("FieldValue.arrayUnion");
        this.elements = elements;
    }
}
