// Stand-in for the renamed library class ClauseFunction, with the members that its callers use.
package unnamed;

public class ClauseFunction {
}
