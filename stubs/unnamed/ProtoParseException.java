// Stand-in for protobuf's InvalidProtocolBufferException as thrown by the config parser (renamed).
package unnamed;

import java.io.IOException;

public class ProtoParseException extends IOException {
    public ProtoParseException(String message) {
        super(message);
    }

    public static ProtoParseException malformedMessage() {
        return new ProtoParseException("Protocol message was malformed.");
    }
}
