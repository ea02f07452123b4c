// Stand-in for the renamed library class QueryExpression, with the members that its callers use.
package unnamed;

public class QueryExpression {
}
