// Stand-in for a renamed library class that the code names ExpressionContext.
package unnamed;

public class ExpressionContext {
}
