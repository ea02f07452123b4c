// Stand-in for protobuf's InvalidProtocolBufferException under another shrunk name; it is MessageParseException.
package unnamed;

public class InvalidMessageException extends MessageParseException {
    public InvalidMessageException(String message) {
        super(message);
    }
}
