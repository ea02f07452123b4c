// Stand-in for protobuf's UnknownFieldSchema under the name the schema cache uses; it is di9.
package unnamed;

public class UnknownFieldsSchema extends di9 {
}
