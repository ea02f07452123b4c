// Stand-in for the renamed library class JoinClause, with the members that its callers use.
package unnamed;

public class JoinClause {
}
