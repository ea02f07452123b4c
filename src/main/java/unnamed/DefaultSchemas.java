/*
 * Holds one shared TypedValue2 constant that pairs STRING with STRING and an empty string.
 */
package unnamed;

public abstract class DefaultSchemas {
    public static final TypedValue2 DEFAULT_STRING =
            new TypedValue2(StandardType.STRING, StandardType.STRING, "");
}
