// Stand-in for protobuf's UnknownFieldSchema: how a message's unknown fields are kept.
package unnamed;

public class UnknownFieldSchemaBase {
}
