// Stand-in for the renamed library class BalancerHelper, with the members that its callers use.
package unnamed;

public class BalancerHelper {
}
