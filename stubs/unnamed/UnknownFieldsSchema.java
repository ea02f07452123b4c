// Stand-in for protobuf's UnknownFieldSchema under the name the schema cache uses; it is UnknownFieldSchemaBase.
package unnamed;

public class UnknownFieldsSchema extends UnknownFieldSchemaBase {
}
