// Stand-in for a renamed library exception that the code names Assert.
package unnamed;

public class Assert extends RuntimeException {
}
