// Stand-in for the data store's migration step: the migrations to run and the list that collects their clean-ups.
package unnamed;

import java.util.List;

public class MigrationStep {
    public final List tasks;
    public final List cleanUps;
    public final Object continuation;

    public MigrationStep(List tasks, List cleanUps, Object continuation) {
        this.tasks = tasks;
        this.cleanUps = cleanUps;
        this.continuation = continuation;
    }
}
