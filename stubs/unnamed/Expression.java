// Stand-in for the renamed library class Expression, with the members that its callers use.
package unnamed;

public class Expression {
}
