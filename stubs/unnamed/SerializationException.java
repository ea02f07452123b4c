// Stand-in for the protobuf writer's I/O failure under another shrunk name; WriteException is one.
package unnamed;

import java.io.IOException;

public class SerializationException extends IOException {
    public SerializationException(String message) {
        super(message);
    }
}
