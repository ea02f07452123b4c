// Stand-in for ScalarMapStream (renamed library class).
package unnamed;

public class ScalarMapStream {
}
