// Stand-in for BalancerHelper (renamed library class).
package unnamed;

public class BalancerHelper {
}
