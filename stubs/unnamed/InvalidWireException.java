// Stand-in for protobuf's invalid wire type failure (renamed): a field tag whose wire type is not one of the known six.
package unnamed;

import java.io.IOException;

public class InvalidWireException extends IOException {
    public InvalidWireException() {
        super("Protocol message tag had invalid wire type.");
    }
}
