// Stand-in for a renamed Play services / Firebase internal (ExpressionFactory); only the members the code calls.
package unnamed;

public class ExpressionFactory {
}
