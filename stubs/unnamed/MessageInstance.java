// Stand-in for protobuf's GeneratedMessageLite as the message schemas take it (renamed); every lite message
// (MessageBase) is one.
package unnamed;

public interface MessageInstance {
}
