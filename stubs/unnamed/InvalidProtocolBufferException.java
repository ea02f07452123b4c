// Stand-in for protobuf's InvalidProtocolBufferException: the parse error that its shrunk names (MessageParseException
// and the others) extend.
package unnamed;

import java.io.IOException;

public class InvalidProtocolBufferException extends IOException {
    public InvalidProtocolBufferException(String message) {
        super(message);
    }
}
