/*
 * Exposes one shared JsonNames value, built by createJsonStrings from five arguments.
 */
package unnamed;

public abstract class EmptyConstants {

    public static final JsonNames EMPTY_FIELDS = JsonNames.createJsonStrings("", "", "", "", "");

}
