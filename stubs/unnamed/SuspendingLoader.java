// Stand-in for a renamed library class that the code names SuspendingLoader.
package unnamed;

public class SuspendingLoader {
}
