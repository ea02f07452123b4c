// Stand-in for a renamed library class that the code names ArrayElementIterator.
package unnamed;

public class ArrayElementIterator {
}
