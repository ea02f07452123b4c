// Stand-in for a renamed library class that the code names SuspendFunction.
package unnamed;

public class SuspendFunction {
}
