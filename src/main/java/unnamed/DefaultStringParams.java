/*
 * Holds one shared constant TypedValue2 built with STRING for both type arguments.
 */
package unnamed;

public abstract class DefaultStringParams {
    public static final TypedValue2 defaultString = new TypedValue2(StandardType.STRING, StandardType.STRING, "");
}
