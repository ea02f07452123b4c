// Stand-in for WorkManager's SystemIdInfo row (2.8 and later): the alarm/job id the system knows a work spec's
// generation by.
package unnamed;

public final class SystemIdInfo {
    public final String workSpecId;
    public final int generation;
    public final int systemId;

    public SystemIdInfo(String workSpecId, int generation, int systemId) {
        this.workSpecId = workSpecId;
        this.generation = generation;
        this.systemId = systemId;
    }
}
