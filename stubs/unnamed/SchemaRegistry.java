// Stand-in for protobuf's SchemaUtil (renamed): the schema of the lite messages' unknown fields.
package unnamed;

public final class SchemaRegistry {
    public static final UnknownFieldsSchema unknownFieldsSchema = new UnknownFieldsSchema();
}
