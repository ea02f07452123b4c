// Stand-in for the schema a lite message measures its serialized size with (protobuf's Schema, renamed); MessageSchema
// is one.
package unnamed;

public class SizeSchema {
}
