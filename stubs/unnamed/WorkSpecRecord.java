// Stand-in for work-runtime's WorkSpec: a work item's id and the constraints it waits for.
package unnamed;

public final class WorkSpecRecord {
    public final String id;
    public final boolean requiresNetwork;
    public final boolean requiresCharging;

    public WorkSpecRecord(String id, boolean requiresNetwork, boolean requiresCharging) {
        this.id = id;
        this.requiresNetwork = requiresNetwork;
        this.requiresCharging = requiresCharging;
    }
}
