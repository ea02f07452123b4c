/*
 * Checked exception that carries only a message.
 */
package unnamed;

public final class ConfigException extends Exception {
  public ConfigException(String message) {
    super(message);
  }
}
