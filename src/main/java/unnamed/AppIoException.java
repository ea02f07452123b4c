/*
 * Declares a final IOException subtype that carries only a message string.
 */
package unnamed;

import java.io.IOException;

public final class AppIoException extends IOException {
    public AppIoException(String message) {
        super(message);
    }
}
