// Stand-in for WorkManager's WorkSpec as tracked by the constraint tracker: its id and whether it has constraints.
package unnamed;

public class ServiceRef {
    public final String id;
    public boolean hasConstraints;

    public ServiceRef(String id, boolean hasConstraints) {
        this.id = id;
        this.hasConstraints = hasConstraints;
    }

    public boolean isValid() {
        return id != null && hasConstraints;
    }
}
