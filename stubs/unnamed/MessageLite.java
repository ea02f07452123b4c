// Stand-in for protobuf's MessageLite: the top type of a lite protocol-buffer message (MessageBase is its base class);
// its serialization is AbstractMessageLite's (LiteMessage2).
package unnamed;

public abstract class MessageLite extends LiteMessage2 {
}
