/*
 * Holds one shared constant, a STRING-typed TypedValue2 with empty text.
 */
package unnamed;

public abstract class StringTypes {
    public static final TypedValue2 EMPTY_VALUE = new TypedValue2(StandardType.STRING, StandardType.STRING, "");
}
