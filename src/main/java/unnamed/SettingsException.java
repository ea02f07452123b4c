/*
 * SettingsException is an IOException that carries only a message.
 */
package unnamed;

import java.io.IOException;

public final class SettingsException extends IOException {
    public SettingsException(String message) {
        super(message);
    }
}
