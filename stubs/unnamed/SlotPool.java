// Stand-in for a renamed library class that the code names SlotPool.
package unnamed;

public class SlotPool {
}
