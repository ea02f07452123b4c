// Stand-in for the DataStore's CorruptionException: the stored file could not be read.
package unnamed;

import java.io.IOException;

public class DataStoreException extends IOException {
    public DataStoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
