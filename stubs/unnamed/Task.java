// Stand-in for the renamed work item of the reactive library's scheduler (a Runnable that a worker runs).
package unnamed;

public abstract class Task implements Runnable {
}
