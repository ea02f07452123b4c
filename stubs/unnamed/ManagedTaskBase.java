// Stand-in for protobuf-lite's ProtobufList: a repeated field's list (ProtoList is the one implementation).
package unnamed;

public interface ManagedTaskBase {
    int size();

    // A mutable copy with room for capacity elements.
    ManagedTaskBase mutableCopyWithCapacity(int capacity);

    // The list's reads and writes, which the messages call through this type.
    Object get(int index);

    Object set(int index, Object element);

    boolean add(Object element);
}
