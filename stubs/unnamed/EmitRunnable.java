// Stand-in for a renamed library class that the code names EmitRunnable.
package unnamed;

public class EmitRunnable {
}
