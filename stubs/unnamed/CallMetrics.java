// Stand-in for the renamed library class CallMetrics, with the members that its callers use.
package unnamed;

public class CallMetrics {
}
