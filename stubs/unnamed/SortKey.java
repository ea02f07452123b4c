// Stand-in for a renamed library class that the code names SortKey.
package unnamed;

public class SortKey {
}
