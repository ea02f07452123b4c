// Stand-in for protobuf-lite's shared empty repeated field (renamed): immutable, replaced by a new list on the first
// add.
package unnamed;

public final class EmptyProtoList extends ProtoList implements ManagedTask {
    public static final EmptyProtoList EMPTY = new EmptyProtoList();

    static {
        EMPTY.makeImmutable();
    }
}
