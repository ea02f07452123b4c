// Stand-in for a renamed library class that the code names SuspendOperation.
package unnamed;

public class SuspendOperation {
}
