// Stand-in for the renamed task that a scheduler worker runs.
package unnamed;

public interface WorkerTask extends Runnable {
}
