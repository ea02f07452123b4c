// Stand-in for a renamed library class that the code names SuspendTask.
package unnamed;

public class SuspendTask {
}
