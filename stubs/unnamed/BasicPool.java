// Stand-in for a renamed library class that the code names BasicPool.
package unnamed;

public class BasicPool {
}
