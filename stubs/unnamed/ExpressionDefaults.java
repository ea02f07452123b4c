// Stand-in for the default options of a Firestore pipeline expression (renamed ExpressionDefaults): DEFAULT, the
// options of an expression made without any.
package unnamed;

public final class ExpressionDefaults {
    public static final ExpressionConfig DEFAULT = new ExpressionConfig();

    private ExpressionDefaults() {
    }
}
