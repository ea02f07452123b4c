// Stand-in for a renamed library class that DelayedSetupRunnable uses.
package unnamed;

public class StateEntry {
}
