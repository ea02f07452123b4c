// Stand-in for WorkManager's WorkSpec as the foreground runner and constraint controllers read it: the work id,
// whether it is expedited, and its constraints (network types count from 1: 1 none, 2 connected, 3 unmetered).
package unnamed;

public class WorkSpec {
    public static class Constraints {
        public boolean requiresCharging;
        public boolean requiresBatteryNotLow;
        public boolean requiresStorageNotLow;
        public int requiredNetworkType = 1;
    }

    public final String id;
    public boolean expedited;
    public Constraints constraints = new Constraints();

    public WorkSpec(String id) {
        this.id = id;
    }
}
