// Stand-in for a renamed library class that the code names ChainedStage.
package unnamed;

public class ChainedStage {
}
