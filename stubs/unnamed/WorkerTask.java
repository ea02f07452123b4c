// Stand-in for a renamed library class that the code names WorkerTask.
package unnamed;

public class WorkerTask {
}
