// Stand-in for protobuf-lite's ProtobufArrayList (renamed): a message's repeated field, made immutable once the
// message is built.
package unnamed;

public class ProtoList extends MutableFlag implements ManagedTaskBase, ProtoArrayList {
    public void makeImmutable() {
        isMutable = false;
    }

    @Override
    public ProtoList mutableCopyWithCapacity(int capacity) {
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
