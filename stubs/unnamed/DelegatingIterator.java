// Stand-in for a renamed library class that the code names DelegatingIterator.
package unnamed;

public class DelegatingIterator {
}
