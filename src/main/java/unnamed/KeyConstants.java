/*
 * Holds one shared JsonNames instance built from three short key strings.
 */
package unnamed;

public abstract class KeyConstants {
  public static final JsonNames KEYS = JsonNames.createJsonStrings("nm", "hd", "it");
}
