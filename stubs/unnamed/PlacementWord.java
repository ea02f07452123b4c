// Stand-in for a renamed library class that the code names PlacementWord.
package unnamed;

public class PlacementWord {
}
