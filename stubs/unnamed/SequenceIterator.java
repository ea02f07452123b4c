// Stand-in for a renamed library class that the code names SequenceIterator.
package unnamed;

public class SequenceIterator {
}
