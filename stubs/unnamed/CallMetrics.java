// Stand-in for CallMetrics (renamed library class).
package unnamed;

public class CallMetrics {
}
