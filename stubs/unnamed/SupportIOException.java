// Stand-in for Gson's MalformedJsonException (renamed): the JSON text is not well-formed.
package unnamed;

import java.io.IOException;

public class SupportIOException extends IOException {
    public SupportIOException(String message) {
        super(message);
    }
}
