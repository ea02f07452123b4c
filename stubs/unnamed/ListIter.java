// Stand-in for a renamed library class that the code names ListIter.
package unnamed;

public class ListIter {
}
