// Stand-in for the renamed library class ExpressionConfig, with the members that its callers use.
package unnamed;

public class ExpressionConfig {
}
