// Stand-in for androidx DataStore's CorruptionException: a stored file could not be read.
package unnamed;

import java.io.IOException;

public class ConfigParseException extends IOException {
    public ConfigParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
