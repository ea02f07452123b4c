// Stand-in for WorkManager's generational work id: a work spec id with its generation (a map key).
package unnamed;

public final class WorkSpecKey {
    public final String workSpecId;
    public final int generation;

    public WorkSpecKey(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WorkSpecKey)) return false;
        WorkSpecKey other = (WorkSpecKey) o;
        return generation == other.generation && java.util.Objects.equals(workSpecId, other.workSpecId);
    }

    @Override
    public int hashCode() {
        return (workSpecId == null ? 0 : workSpecId.hashCode()) * 31 + generation;
    }

    @Override
    public String toString() {
        return "WorkGenerationalId(workSpecId=" + workSpecId + ", generation=" + generation + ")";
    }
}
