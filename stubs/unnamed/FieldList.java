// Stand-in for a profile change's list of field names; the shrinker gave protobuf-lite's list of a repeated field
// (ProtobufList) the same name.
package unnamed;

import java.util.ArrayList;

public class FieldList extends MutableFlag {
    public final ArrayList names = new ArrayList();

    // A mutable copy with room for capacity elements.
    public FieldList mutableCopyWithCapacity(int capacity) {
        FieldList copy = new FieldList();
        copy.ensureCapacity(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }
}
