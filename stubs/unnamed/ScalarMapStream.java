// Stand-in for the renamed library class ScalarMapStream, with the members that its callers use.
package unnamed;

public class ScalarMapStream {
}
