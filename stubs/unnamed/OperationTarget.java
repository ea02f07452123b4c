// Stand-in for a renamed library class that the code names OperationTarget.
package unnamed;

public class OperationTarget {
}
