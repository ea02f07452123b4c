// Stand-in for a renamed library class that the code names PairEntry.
package unnamed;

public class PairEntry {
}
