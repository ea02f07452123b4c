// Stand-in for protobuf-lite's ProtobufArrayList (renamed): a message's repeated field, made immutable once the
// message is built.
package unnamed;

import java.util.ArrayList;

public class ProtoList extends ArrayList implements ManagedTaskBase, ProtoArrayList {
    public boolean isMutable = true;

    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public ManagedTaskBase mutableCopyWithCapacity(int capacity) {
        ProtoList copy = new ProtoList();
        copy.ensureCapacity(Math.max(capacity, size()));
        copy.addAll(this);
        return copy;
    }

    public void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
