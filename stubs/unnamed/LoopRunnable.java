// Stand-in for the renamed library class LoopRunnable, with the members that its callers use.
package unnamed;

public class LoopRunnable {
}
