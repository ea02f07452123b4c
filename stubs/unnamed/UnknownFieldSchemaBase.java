// Stand-in for protobuf's UnknownFieldSchema: how a message's unknown fields are kept (the base of
// UnknownFieldsSchema).
package unnamed;

public class UnknownFieldSchemaBase {
}
