// Stand-in for a renamed library class that the code names PriorityRunnable.
package unnamed;

public class PriorityRunnable {
}
