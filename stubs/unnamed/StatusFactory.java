// Stand-in for gRPC's status and stream helpers (renamed): derived statuses, quiet closing, the stream logger.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Logger;

public final class StatusFactory {
    public static final Logger LOGGER = Logger.getLogger("RetriableStream");

    /** A status of the given code and description that keeps the cause of the status it replaces. */
    public static OperationStatus create(StatusCode code, String description, OperationStatus from) {
        return new OperationStatus(code, description, from == null ? null : from.cause);
    }

    public static void closeQuietly(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            LOGGER.warning("exception closing stream: " + e);
        }
    }
}
