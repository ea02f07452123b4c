// Stand-in for the media library's cleartext-not-permitted error (renamed).
package unnamed;

import java.io.IOException;

public final class CleartextTrafficException extends NetworkErrorException {
    public CleartextTrafficException(int errorCode, IOException cause, String message) {
        super(errorCode, cause, message);
    }
}
