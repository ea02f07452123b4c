/*
 * Holds a work request's UUID, WorkManager state and tag set in final fields, as given to the
 * constructor.
 */
package unnamed;

import androidx.work.WorkInfo;

import java.util.Set;
import java.util.UUID;

final public class WorkRequestInfo {
    public final UUID id;
    public final WorkInfo.State state;
    public final Set tags;

    public WorkRequestInfo(UUID id, WorkInfo.State state, Set tags) {
        this.id = id;
        this.state = state;
        this.tags = tags;
    }
}
