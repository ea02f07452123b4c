/*
 * Extends Error, so it is unchecked and escapes catch (Exception) handlers.
 */
package unnamed;

public final class ProcessingError extends Error {
    public ProcessingError(String message) {
        super(message);
    }

    public ProcessingError(String message, Throwable cause) {
        super(message, cause);
    }
}
