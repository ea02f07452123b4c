// Stand-in for protobuf's UnknownFieldSchema under the name the schema cache uses; it extends UnknownFieldSchemaBase.
package unnamed;

public class UnknownFieldsSchema extends UnknownFieldSchemaBase {
}
