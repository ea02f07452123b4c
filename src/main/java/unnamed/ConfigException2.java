/*
 * Abstract checked exception whose message is the given CharSequence as a String, or null when
 * that is null.
 */
package unnamed;

public abstract class ConfigException2 extends Exception {

  public static final int ERROR_CODE;

  static {
    ERROR_CODE = 0;
  }

  public ConfigException2(CharSequence message, String part2) {
    super(message != null ? message.toString() : null);
  }
}
