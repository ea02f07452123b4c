// Stand-in for ClauseFunction (renamed library class).
package unnamed;

public class ClauseFunction {
}
