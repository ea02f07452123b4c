// Stand-in for the renamed decoding exception of the protocol-buffer reader.
package unnamed;

import java.io.IOException;

public class DecodeException extends IOException {
    public DecodeException(String message) {
        super(message);
    }

    public static DecodeException invalidUtf8() {
        return new DecodeException("Protocol message had invalid UTF-8.");
    }
}
