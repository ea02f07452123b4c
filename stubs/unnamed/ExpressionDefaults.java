// Stand-in for the renamed library class ExpressionDefaults, with the members that its callers use.
package unnamed;

public final class ExpressionDefaults {
}
