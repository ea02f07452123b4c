// Stand-in for ExpressionBuilder (renamed library class).
package unnamed;

public class ExpressionBuilder {
}
