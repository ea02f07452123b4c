// Stand-in for GeneratedMessage (renamed library class): protobuf's GeneratedMessageLite under another name; it is MessageBase.
package unnamed;

public abstract class GeneratedMessage extends MessageBase {
}
