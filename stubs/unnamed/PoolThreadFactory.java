// Stand-in for a renamed library class that the code names PoolThreadFactory.
package unnamed;

public class PoolThreadFactory {
}
