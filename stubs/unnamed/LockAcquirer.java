// Stand-in for a renamed library class that the code names LockAcquirer.
package unnamed;

public class LockAcquirer {
}
