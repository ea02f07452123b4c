// Stand-in for the renamed library class ExpressionBuilder, with the members that its callers use.
package unnamed;

public class ExpressionBuilder {
}
