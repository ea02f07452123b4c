// Stand-in for another of protobuf-lite's shared empty repeated fields (renamed): immutable and empty.
package unnamed;

public final class DefaultManagedTask extends ProtoList implements ManagedTask {
    public static final DefaultManagedTask EMPTY = new DefaultManagedTask();

    static {
        EMPTY.makeImmutable();
    }
}
