// Stand-in for protobuf's CodedOutputStream.OutOfSpaceException (renamed): a write that did not fit.
package unnamed;

import java.io.IOException;

public class WriteException extends SerializationException {
    public WriteException(String message) {
        super(message);
    }
}
