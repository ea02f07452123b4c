// Stand-in for a generated protobuf message (renamed); a KeyBuilder's message.
package unnamed;

public abstract class MessagePayload extends GeneratedMessage {
}
