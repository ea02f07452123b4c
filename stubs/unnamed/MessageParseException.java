// Stand-in for protobuf's InvalidProtocolBufferException under a shrunk name.
package unnamed;

public class MessageParseException extends InvalidProtocolBufferException {
    public MessageParseException(String message) {
        super(message);
    }
}
