// Stand-in for a renamed library class that the code names SuspendOwner.
package unnamed;

public class SuspendOwner {
}
