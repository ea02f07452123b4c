// Stand-in for protobuf's ExtensionRegistryLite defaults: the registry that parsing uses when the caller gives none.
package unnamed;

public final class ProtoDefaults {
    public static final EmptyHolder extensions = EmptyHolder.INSTANCE;
}
