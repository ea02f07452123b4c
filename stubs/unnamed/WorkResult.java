// Stand-in for a renamed library class that DelayedSetupRunnable, ServiceEntry use.
package unnamed;

public class WorkResult {
}
