// Stand-in for Assertion (renamed library class).
package unnamed;

public class Assertion {
}
