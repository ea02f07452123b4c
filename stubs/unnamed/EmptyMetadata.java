// Stand-in for protobuf's ExtensionSchemas (renamed): DEFAULT is the lite messages' extension schema.
package unnamed;

public final class EmptyMetadata {
    public static final MetadataHolder2 DEFAULT = new MetadataHolder2();
}
