// Stand-in for a renamed library class that the code names StageOperator.
package unnamed;

public class StageOperator {
}
