// Stand-in for protobuf's InvalidProtocolBufferException (renamed).
package unnamed;

import java.io.IOException;

public class MessageParseException extends IOException {
    public MessageParseException(String message) {
        super(message);
    }
}
