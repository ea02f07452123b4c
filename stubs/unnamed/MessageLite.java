// Stand-in for protobuf's MessageLite: the top type of a lite protocol-buffer message (MessageBase is its base class).
package unnamed;

public abstract class MessageLite {
}
